/*
 * Listener for an Audience Network interstitial in which every callback is empty. Loading,
 * display, dismissal, clicks, impressions and errors trigger no action, and the activity passed in
 * is not stored.
 */
package app.borderlight;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import lanrotra.edgelighting.ISOFT_LightingActivity;

public class InterstitialListener implements InterstitialAdListener {
    public InterstitialListener(ISOFT_LightingActivity mContext) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    /**
     * An ad error is neither reported nor retried.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
