/*
 * Starts an endless shimmer. It turns shimmering on and animates the view's "gradientX" property
 * from 0 to the view's current width over 1000 ms, repeating forever. The animator is stored in
 * the shared ShimmerHelper so anything holding the helper can reach it.
 */
package lock.shimmer.effect;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import com.romainpiel.shimmer.ShimmerTextView;

/**
 * Turns the shimmer on and sweeps its gradient across the text's width, endlessly.
 */
public class ShimmerStarter implements Runnable {
    public final ShimmerHelper helper;
    public final ShimmerTextView shimmerText;

    public ShimmerStarter(ShimmerHelper helper, ShimmerTextView shimmerText) {
        this.helper = helper;
        this.shimmerText = shimmerText;
    }

    @Override
    public void run() {
        shimmerText.setShimmering(true);
        // The width is read when run() executes. On a view that is not laid out yet it is 0, and
        // the gradient would not move, which is why ShimmerCallback runs this task from
        // onSetupAnimation.
        helper.animator = ObjectAnimator.ofFloat(shimmerText, "gradientX", 0, shimmerText.getWidth());
        helper.animator.setRepeatCount(ValueAnimator.INFINITE);
        helper.animator.setDuration(1000);
        helper.animator.start();
    }
}
