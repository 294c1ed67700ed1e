package lock.shimmer.effect;

import android.view.View;

import com.romainpiel.shimmer.ShimmerViewHelper;

/**
 * Runs the start task once the ShimmerTextView has been set up.
 */
public class ShimmerCallback implements ShimmerViewHelper.AnimationSetupCallback {
    public final ShimmerHelper helper;
    public final Runnable startTask;

    public ShimmerCallback(ShimmerHelper helper, Runnable startTask) {
        this.helper = helper;
        this.startTask = startTask;
    }

    @Override
    public void onSetupAnimation(View target) {
        // Starting waits for setup, so startTask reads the text's laid-out width rather than 0.
        startTask.run();
    }
}
