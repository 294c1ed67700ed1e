/*
 * Facebook interstitial listener for the notch settings screen that has no behaviour: every
 * callback is empty and the activity passed in is not kept, so load errors, displays and
 * dismissals are all ignored.
 */
package app.borderlight;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import lanrotra.edgelighting.ISOFT_SettingActivity_notch;

public class NotchSettingAdListener implements InterstitialAdListener {
    public NotchSettingAdListener(ISOFT_SettingActivity_notch activity) {
    }
    @Override
    public void onAdLoaded(Ad ad) {
    }
    @Override
    public void onError(Ad ad, AdError adError) {
    }
    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }
    @Override
    public void onInterstitialDismissed(Ad ad) {
    }
    @Override
    public void onAdClicked(Ad ad) {
    }
    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
