/*
 * When run, advances past the splash and finishes it only if adLoaded is still true; after the ad
 * path clears the flag, this does nothing.
 */
package app.handlers;

import lanrotra.edgelighting.Splashexitmatrixapps34.activities.Splash_Activity;

public class SplashCheckRunnable implements Runnable {

    public final Splash_Activity activity;

    public SplashCheckRunnable(Splash_Activity a) {
        activity = a;
    }

    @Override
    public void run() {
        if (activity.adLoaded) {
            Splash_Activity.openNextAndFinish(activity);
        }
    }
}
