/*
 * Launcher button handler that turns the notch feature on in preferences, opens the notch settings
 * screen, and then calls showAdMobInterstitial.
 */
package app.borderlight;

import android.content.Intent;
import android.view.View;

import lanrotra.edgelighting.ISOFT_AppLauncher;
import lanrotra.edgelighting.ISOFT_SettingActivity_notch;

public class LauncherNotchClick implements View.OnClickListener {
    public final ISOFT_AppLauncher launcher;
    public LauncherNotchClick(ISOFT_AppLauncher launcher) {
        this.launcher = launcher;
    }
    @Override
    public void onClick(View v) {
        // The key is the package name followed by ".enablenotch"; for package a.b it is
        // a.b.enablenotch. apply() saves it in the background.
        launcher.preferences.edit().putBoolean(new StringBuilder().append(launcher.getPackageName()).append(
                ".enablenotch").toString(), true).apply();
        ISOFT_AppLauncher activity = launcher;
        activity.startActivity(new Intent(activity,ISOFT_SettingActivity_notch.class));
        ISOFT_AppLauncher.showAdMobInterstitial(launcher);
    }
}
