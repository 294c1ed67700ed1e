/*
 * Ad listener for Splash_Activity1's interstitial; loaded and opened events do nothing, and the
 * close handler keeps another ad coming for the next showing.
 */
package app.handlers;

import com.google.android.gms.ads.AdListener;
import lanrotra.edgelighting.Splashexitmatrixapps34.activities.Splash_Activity1;

public class Splash1AdCallback extends AdListener {
    public final Splash_Activity1 activity;
    public Splash1AdCallback(Splash_Activity1 a){
        activity = a;
    }

    @Override
    public void onAdClosed() {
        // Requests a new interstitial when the ad is closed.
        Splash_Activity1.requestInterstitial(activity);
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }
}
