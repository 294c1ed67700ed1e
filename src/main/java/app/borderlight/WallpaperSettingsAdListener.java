/*
 * Facebook interstitial listener for the video wallpaper settings screen that reacts to nothing:
 * each callback body is empty and the settings argument is not stored, so ad events leave the
 * screen unchanged.
 */
package app.borderlight;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import lanrotra.edgelighting.ISOFT_VideoLiveWallpaperSettings;

public class WallpaperSettingsAdListener implements InterstitialAdListener {
    public WallpaperSettingsAdListener(ISOFT_VideoLiveWallpaperSettings settings) {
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
