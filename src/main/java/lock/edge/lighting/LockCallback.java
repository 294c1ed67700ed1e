package lock.edge.lighting;

import com.drabelio.lockscreen.ISOFT_LockscreenViewService;

import rx.functions.Action1;

/**
 * Subscriber of KeyguardHelper's subject: true (overlay allowed) sets the lock view up.
 */
public class LockCallback implements Action1<Boolean> {
    public final ISOFT_LockscreenViewService service;

    public LockCallback(ISOFT_LockscreenViewService service) {
        this.service = service;
    }

    @Override
    public void call(Boolean granted) {
        // false leaves the lock view as it is.
        if (granted) {
            ISOFT_LockscreenViewService.refreshLockScreen(service);
        }
    }
}
