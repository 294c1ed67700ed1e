/*
 * When received, opens the system live-wallpaper change screen for
 * ISOFT_BorderlightWallpaperService, then sets "ISLOCK" in the LOCKSCREEN preferences and starts
 * the lockscreen service.
 */
package lanrotra.edgelighting;

import core.data.store.prefs.LockPrefs;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import edge.lighting.LockscreenManager;

public class ISOFT_SensorRestartBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(ISOFT_SensorRestartBroadcastReceiver.class.getSimpleName(), "Service Stops, let's restart again.");

        try {
            Intent intent1 = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent1.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(context, ISOFT_BorderlightWallpaperService.class));
            // NEW_TASK is needed because a receiver's context is not an activity.
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
            // These steps share the try with startActivity, so they run only if that launch did
            // not throw.
            LockPrefs.sharedPreferences = context.getSharedPreferences("LOCKSCREEN", 0);
            LockPrefs.putBoolean("ISLOCK", true);

            LockscreenManager.getInstance(context).startLockscreenService();
        } catch (Exception e) {

        }
    }

}
