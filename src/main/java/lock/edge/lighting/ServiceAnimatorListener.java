/*
 * Reacts only when the animator that ends is the one currently stored on edgeLightingView. An
 * older animator that has since been replaced fails the identity check, so its end cannot hide a
 * newer lighting.
 */
package lock.edge.lighting;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.drabelio.lockscreen.ISOFT_LockscreenViewService;

/**
 * Hides the edge lighting once the current edge view's animation ends.
 */
public class ServiceAnimatorListener extends AnimatorListenerAdapter {
    public final ISOFT_LockscreenViewService service;

    public ServiceAnimatorListener(ISOFT_LockscreenViewService service) {
        this.service = service;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (service.edgeLightingView != null && service.edgeLightingView.animator == animation) {
            ISOFT_LockscreenViewService.hideEdgeLighting(service);
        }
    }
}
