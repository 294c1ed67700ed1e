/*
 * On tap, points LockPrefs at the activity's "LOCKSCREEN" preferences, sets the "ISLOCK" flag to
 * true and starts the lockscreen service through the LockscreenManager instance.
 */
package app.borderlight;

import android.view.View;

import core.data.store.prefs.LockPrefs;
import edge.lighting.LockscreenManager;
import lanrotra.edgelighting.ISOFT_LightingActivity;

public class LockClickListener implements View.OnClickListener {
    public final ISOFT_LightingActivity activity;

    public LockClickListener(ISOFT_LightingActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 is Context.MODE_PRIVATE. The field is assigned before putBoolean is called.
        LockPrefs.sharedPreferences = activity.getSharedPreferences("LOCKSCREEN", 0);
        LockPrefs.putBoolean("ISLOCK", true);
        LockscreenManager.getInstance(activity).startLockscreenService();

    }
}
