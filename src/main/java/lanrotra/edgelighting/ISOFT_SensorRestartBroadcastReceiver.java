package lanrotra.edgelighting;

import a.b.h.a.C;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import core.edge.data.EdgeLightingManager;

public class ISOFT_SensorRestartBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(ISOFT_SensorRestartBroadcastReceiver.class.getSimpleName(), "Service Stops, let's restart again.");

        try {
            Intent intent1 = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent1.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(context, ISOFT_BorderlightWallpaperService.class));
            context.startActivity(intent1);
            C.a("ISLOCK", true);

            EdgeLightingManager.getInstance(context).start();
        } catch (Exception e) {

        }
    }

}
