/*
 * Click handler that takes the raw video name given to the settings screen as the MESSAGE extra,
 * saves an android.resource URI for it in the wallpaper's preferences, and then opens the system
 * live wallpaper screen. Without a name, it only shows a toast.
 */
package app.borderlight;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import app.wallpaper.PrefReader;
import lanrotra.edgelighting.ISOFT_VideoLiveWallpaper;
import lanrotra.edgelighting.ISOFT_VideoLiveWallpaperSettings;
import lanrotra.edgelighting.R;

public class WallpaperSetClick implements View.OnClickListener {
    public final ISOFT_VideoLiveWallpaperSettings settings;
    public WallpaperSetClick(ISOFT_VideoLiveWallpaperSettings settings) {
        this.settings = settings;
    }
    @Override
    public void onClick(View v) {
        Intent intent = settings.getIntent();
        ISOFT_VideoLiveWallpaperSettings activity = settings;
        // selectedName is replaced from the intent on every click, so any value set elsewhere on
        // the activity is overwritten.
        activity.selectedName = intent.getStringExtra("MESSAGE");
        if (activity.selectedName != null) {
            StringBuilder uri = PrefReader.newStringBuilder("android.resource://");
            uri.append(settings.getPackageName());
            uri.append("/raw/");
            uri.append(settings.selectedName);
            // commit() writes synchronously, so the URI is saved before the wallpaper activity
            // below is started.
            settings.getSharedPreferences(ISOFT_VideoLiveWallpaper.PREFS_NAME, 0).edit().
                    putString(settings.getString(R.string.uri),Uri.parse(uri.toString()).toString()).commit();
        }
        activity = settings;
        if (activity.selectedName != null) {
            Intent intent2 = new Intent();
            // Above API 15, the preview for this app's wallpaper service opens directly, passed as
            // a ComponentName; older versions get the general live wallpaper chooser instead.
            if (Build.VERSION.SDK_INT > 15) {
                intent2.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                ComponentName name = new ComponentName(ISOFT_VideoLiveWallpaper.class.getPackage().getName(),ISOFT_VideoLiveWallpaper.class.getCanonicalName());
                intent2.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,name);
            } else {
                intent2.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
            }
            settings.startActivity(intent2);
        } else {
            Toast.makeText(activity.getApplicationContext(),"Please Select Wallpaper",Toast.LENGTH_SHORT).show();
        }
    }
}
