/*
 * Launcher button handler that passes the click straight to disableNotchAndOpenSettings on the
 * launcher and ignores the clicked view.
 */
package app.borderlight;

import android.view.View;

import lanrotra.edgelighting.ISOFT_AppLauncher;

public class LauncherStartClick implements View.OnClickListener {
    public final ISOFT_AppLauncher launcher;
    public LauncherStartClick(ISOFT_AppLauncher launcher) {
        this.launcher = launcher;
    }
    @Override
    public void onClick(View v) {
        this.launcher.disableNotchAndOpenSettings();
    }
}
