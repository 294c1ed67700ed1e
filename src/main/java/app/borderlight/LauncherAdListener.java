package app.borderlight;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import lanrotra.edgelighting.ISOFT_AppLauncher;

public class LauncherAdListener implements InterstitialAdListener {
    public final ISOFT_AppLauncher launcher;
    public LauncherAdListener(ISOFT_AppLauncher launcher) {
        this.launcher = launcher;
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
        // After dismissal, a new ad is requested right away, the pending delayedRunnable is
        // cancelled so it cannot fire again, and the shown flag is set.
        ISOFT_AppLauncher activity = launcher;
        ISOFT_AppLauncher.getFacebookInterstitial(activity).loadAd();
        activity = launcher;
        activity.handler.removeCallbacks(activity.delayedRunnable);
        ISOFT_AppLauncher.setSkipDelayedTask(launcher, true);
    }
    @Override
    public void onAdClicked(Ad ad) {
    }
    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
