/*
 * AdMob interstitial listener that keeps the launcher so a closed ad can hand control back to it;
 * of its callbacks, only the close event does anything.
 */
package app.borderlight;

import com.google.android.gms.ads.AdListener;
import lanrotra.edgelighting.ISOFT_AppLauncher;

public class LauncherAdCallback extends AdListener {
    public final ISOFT_AppLauncher launcher;
    public LauncherAdCallback(ISOFT_AppLauncher launcher) {
        this.launcher = launcher;
    }
    /**
     * Each close calls loadAdMobInterstitial; load and open events are ignored.
     */
    @Override
    public void onAdClosed() {
        ISOFT_AppLauncher.loadAdMobInterstitial(launcher);
    }
    @Override
    public void onAdLoaded() {
    }
    @Override
    public void onAdOpened() {
    }
}
