/*
 * Drives Splash_Activity's interstitial. A load while adLoaded is set opens the next screen,
 * clears the flag and shows the ad; closing the ad finishes the splash. A failed load schedules a
 * check six seconds later.
 */
package app.handlers;

import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import lanrotra.edgelighting.Splashexitmatrixapps34.activities.Splash_Activity;

public class SplashAdCallback extends AdListener {
    public final Splash_Activity activity;

    public SplashAdCallback(Splash_Activity a) {
        activity = a;
    }

    @Override
    public void onAdClosed() {
        activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The 6000 ms delayed runnable moves on only if adLoaded is still set; new Handler() posts
        // to the calling thread's looper.
        new Handler().postDelayed(new SplashDelayedRunnable(SplashAdCallback.this), 6000);
    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdLoaded() {
        // Clearing adLoaded before showing keeps the delayed check runnables, which test that
        // flag, from opening the next screen a second time.
        if (activity.interstitialAd.isLoaded() && activity.adLoaded) {
            Splash_Activity.openNext(activity);
            activity.adLoaded = false;
            activity.interstitialAd.show();
        }
    }

    @Override
    public void onAdOpened() {

    }
}
