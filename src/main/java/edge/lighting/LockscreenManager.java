/*
 * Lazily created singleton that starts the lockscreen service with its context.
 */
package edge.lighting;

import core.data.store.prefs.LockPrefs;

import android.content.Context;
import android.content.Intent;

import com.drabelio.lockscreen.ISOFT_LockscreenService;

public class LockscreenManager {

    public static LockscreenManager instance;
    public Context mContext = null;


    public LockscreenManager() {
        mContext = null;
    }

    public LockscreenManager(Context context) {
        this.mContext = context;
    }

    public static LockscreenManager getInstance(Context context1) {
        // Only the first call's context is kept; a null first call leaves startLockscreenService
        // without a context.
        if (instance == null) {
            if (context1 != null) {
                instance = new LockscreenManager(context1);
            } else {
                instance = new LockscreenManager();
            }
        }
        return instance;
    }

    public void startLockscreenService() {
        // The static lockscreen preference store is assigned before the service start is
        // requested.
        LockPrefs.sharedPreferences = this.mContext.getSharedPreferences("LOCKSCREEN", 0);
        this.mContext.startService(new Intent(this.mContext, ISOFT_LockscreenService.class));
    }
}
