/*
 * Runs after a failed ad load; it advances and finishes the splash only while adLoaded is still
 * set, so it never repeats a navigation the ad path made.
 */
package app.handlers;

import lanrotra.edgelighting.Splashexitmatrixapps34.activities.Splash_Activity;

public class SplashDelayedRunnable implements Runnable {
    public final SplashAdCallback listener;
    public SplashDelayedRunnable(SplashAdCallback l) {
        listener = l;
    }

    @Override
    public void run() {
        if (listener.activity.adLoaded) {
            Splash_Activity.openNextAndFinish(listener.activity);
        }
    }
}
