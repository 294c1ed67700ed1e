package lock.shimmer.effect;

import android.animation.ObjectAnimator;

/**
 * Keeps the running shimmer animator.
 */
public class ShimmerHelper {
    /**
     * Set by ShimmerStarter; null until its first run and replaced on each later run.
     */
    public ObjectAnimator animator;
}
