/*
 * Button handler on the video wallpaper settings screen whose only action is to call
 * openFilePicker on the settings activity.
 */
package app.borderlight;

import android.view.View;

import lanrotra.edgelighting.ISOFT_VideoLiveWallpaperSettings;

public class WallpaperSettingsApplyClick implements View.OnClickListener {
    public final ISOFT_VideoLiveWallpaperSettings settings;
    public WallpaperSettingsApplyClick(ISOFT_VideoLiveWallpaperSettings settings) {
        this.settings = settings;
    }
    @Override
    public void onClick(View v) {
        settings.openFilePicker();
    }
}
