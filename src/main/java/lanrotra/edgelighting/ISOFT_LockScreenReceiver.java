/*
 * On each broadcast it receives, sets "ISLOCK" in the LOCKSCREEN preferences, starts the
 * lockscreen service and then relaunches the received intent as an activity if it resolves to an
 * exported one.
 */
package lanrotra.edgelighting;

import core.data.store.prefs.LockPrefs;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.Log;

import edge.lighting.LockscreenManager;

public class ISOFT_LockScreenReceiver extends BroadcastReceiver {
   @Override
   public void onReceive(Context mContext, Intent intent) {
       Log.d("asdasdas", "called");
       // LockPrefs is pointed at the LOCKSCREEN file before the flag is written.
       LockPrefs.sharedPreferences = mContext.getSharedPreferences("LOCKSCREEN", 0);
       LockPrefs.putBoolean("ISLOCK", true);

       LockscreenManager.getInstance(mContext).startLockscreenService();

       try {
           // Works on a copy with the selector cleared and all four URI grant flags removed, so
           // the launched intent carries no URI permission grants.
           Intent launch = new Intent(intent);
           launch.setSelector(null);
           launch.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                   | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                   | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                   | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
           // Launches only when an activity resolves and that activity is exported.
           ActivityInfo target = launch.resolveActivityInfo(mContext.getPackageManager(), 0);
           if (target != null && target.exported) {
               PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, launch, 0);
               pendingIntent.send();
           }
       } catch (Exception e) {
       }
   }
}
