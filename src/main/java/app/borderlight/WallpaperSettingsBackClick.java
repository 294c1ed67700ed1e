/*
 * Back button handler for the video wallpaper settings screen; it calls onBackPressed, so the
 * button acts like the system back key.
 */
package app.borderlight;

import android.view.View;

import lanrotra.edgelighting.ISOFT_VideoLiveWallpaperSettings;

public class WallpaperSettingsBackClick implements View.OnClickListener {
    public final ISOFT_VideoLiveWallpaperSettings settings;
    public WallpaperSettingsBackClick(ISOFT_VideoLiveWallpaperSettings settings) {
        this.settings = settings;
    }
    @Override
    public void onClick(View v) {
        settings.onBackPressed();
    }
}
