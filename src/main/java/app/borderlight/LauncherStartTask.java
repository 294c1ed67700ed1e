package app.borderlight;

import lanrotra.edgelighting.ISOFT_AppLauncher;

/**
 * Runnable wrapper so showFacebookInterstitial can be posted to, or removed from, a Handler.
 */
public class LauncherStartTask implements Runnable {
    public final ISOFT_AppLauncher launcher;
    public LauncherStartTask(ISOFT_AppLauncher launcher) {
        this.launcher = launcher;
    }
    @Override
    public void run() {
        ISOFT_AppLauncher.showFacebookInterstitial(launcher);
    }
}
