/*
 * Only onAnimationEnd does anything. It removes the lock view first, then sends message 0 to the
 * lock-screen activity's static handler, but only when the removal returned true and that handler
 * is set. The start and repeat callbacks are empty.
 */
package lock.edge.lighting;

import android.os.Handler;
import android.view.animation.Animation;

import com.drabelio.lockscreen.ISOFT_LockscreenActivity;
import com.drabelio.lockscreen.ISOFT_LockscreenViewService;

/**
 * After the unlock slide, removes the lock view and finishes the lock-screen activity.
 */
public class SlideAnimationListener implements Animation.AnimationListener {
    public final ISOFT_LockscreenViewService service;

    public SlideAnimationListener(ISOFT_LockscreenViewService service) {
        this.service = service;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // removeLockView always runs. The && short-circuit means a false result from it, or a null
        // handler, skips the message.
        if (ISOFT_LockscreenViewService.removeLockView(service) && ISOFT_LockscreenActivity.handler != null) {
            ((Handler) ISOFT_LockscreenActivity.handler).sendEmptyMessage(0);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
