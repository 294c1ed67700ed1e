package app.borderlight;

import android.view.View;

import core.data.store.prefs.LockPrefs;
import util.edge.lock.LockManager;
import lanrotra.edgelighting.ISOFT_LightingActivity;

/**
 * Marks the app as locked in preferences before asking the lock manager to lock.
 */
public class LockClickListener implements View.OnClickListener {
    public final ISOFT_LightingActivity activity;

    public LockClickListener(ISOFT_LightingActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        LockPrefs.putBoolean("ISLOCK", true);
        LockManager.getInstance(activity).lock();

    }
}
