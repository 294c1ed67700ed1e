/*
 * Button handler that opens the video list screen from the video wallpaper settings screen.
 */
package app.borderlight;

import android.content.Intent;
import android.view.View;

import lanrotra.edgelighting.ISOFT_List_Video_Activity;
import lanrotra.edgelighting.ISOFT_VideoLiveWallpaperSettings;

public class WallpaperSettingsVideoClick implements View.OnClickListener {
    public final ISOFT_VideoLiveWallpaperSettings settings;
    public WallpaperSettingsVideoClick(ISOFT_VideoLiveWallpaperSettings settings) {
        this.settings = settings;
    }
    @Override
    public void onClick(View v) {
        ISOFT_VideoLiveWallpaperSettings activity = settings;
        // The intent is built with the application context but started through the activity, so no
        // new-task flag is needed.
        activity.startActivity(new Intent(activity.getApplicationContext(),ISOFT_List_Video_Activity.class));
    }
}
