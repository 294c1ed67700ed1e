package app.borderlight;

import android.content.Intent;
import android.view.View;

import lanrotra.edgelighting.ISOFT_AppLauncher;
import lanrotra.edgelighting.ISOFT_VideoLiveWallpaperSettings;

public class LauncherWallpaperClick implements View.OnClickListener {
    public final ISOFT_AppLauncher launcher;
    public LauncherWallpaperClick(ISOFT_AppLauncher launcher) {
        this.launcher = launcher;
    }
    @Override
    public void onClick(View v) {
        ISOFT_AppLauncher activity = launcher;
        // Starts the wallpaper settings screen first and then calls showAdMobInterstitial, the same order
        // the other launcher buttons use.
        activity.startActivity(new Intent(activity,ISOFT_VideoLiveWallpaperSettings.class));
        ISOFT_AppLauncher.showAdMobInterstitial(launcher);
    }
}
