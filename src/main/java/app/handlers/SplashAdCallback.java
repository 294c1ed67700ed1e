package app.handlers;

import android.os.Handler;

import c.c.b.a.a.b_2;
import lanrotra.edgelighting.Splashexitmatrixapps34.activities.Splash_Activity;

public class SplashAdCallback extends b_2 {
    public final Splash_Activity activity;

    public SplashAdCallback(Splash_Activity a) {
        activity = a;
    }

    @Override
    public void a() {
        activity.finish();
    }

    @Override
    public void a(int i) {
        // Waits 6000 ms, then proceeds only if adLoaded has become true.
        new Handler().postDelayed(new SplashDelayedRunnable(SplashAdCallback.this), 6000);
    }

    @Override
    public void c() {

    }

    @Override
    public void d() {
        if (activity.interstitialAd.a() && activity.adLoaded) {
            Splash_Activity.openNext(activity);
            // Clearing adLoaded stops the delayed and check runnables from opening the next screen
            // a second time.
            activity.adLoaded = false;
            activity.interstitialAd.a_5.c();
        }
    }

    @Override
    public void e() {

    }
}
