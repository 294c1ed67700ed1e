/*
 * A started (not bound) service that keeps a screen-off receiver registered for its lifetime. It
 * launches the lock screen activity on each start command that carries an intent, and it
 * re-enables or disables the system keyguard from the LockscreenSettings on/off value.
 * START_STICKY lets the system restart it with a null intent, which skips the launch but still
 * refreshes the keyguard. onDestroy unregisters the receiver, re-enables the keyguard and starts
 * the service again.
 */
package com.drabelio.lockscreen;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import app.lockscreen.helper.LockscreenSettings;
import edge.lighting.ScreenOffReceiver;

public class ISOFT_LockscreenService extends Service {
    public Context context = null;
    public KeyguardManager.KeyguardLock keyguardLock = null;
    public KeyguardManager keyguardManager = null;
    /**
     * Built with this service. Registered in onCreate and unregistered in onDestroy.
     */
    public BroadcastReceiver screenReceiver = new ScreenOffReceiver(this);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.context = this;
        this.setScreenReceiverRegistered(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, 1, startId);
        // A sticky restart delivers a null intent, so only explicit starts open the activity.
        if (intent != null) {
            this.launchActivity();
        } else {
            Log.d("LockscreenService", "LockscreenService onStartCommand intent NOT existed");
        }

        // The keyguard lock is made on the first start command and kept, so a later call can
        // enable again what an earlier one disabled.
        this.keyguardManager = (KeyguardManager) this.context.getSystemService(KEYGUARD_SERVICE);
        if (this.keyguardManager != null) {
            if (this.keyguardLock == null) {
                this.keyguardLock = this.keyguardManager.newKeyguardLock(KEYGUARD_SERVICE);
            }
        }
        // Example: isOn false calls disableKeyguard on the held lock, and isOn true calls
        // reenableKeyguard.
        this.setKeyguardEnabled(LockscreenSettings.getInstance(context).isOn());
        // After the process is killed, the system may recreate the service and call onStartCommand
        // with a null intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        this.setScreenReceiverRegistered(false);
        this.setKeyguardEnabled(true);
        // From Android O, apps face background start limits, so the restart uses
        // startForegroundService there and a plain startService below O.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            startService(new Intent(this, ISOFT_LockscreenService.class));
        } else {
            startForegroundService(new Intent(this, ISOFT_LockscreenService.class));
        }
    }

    /**
     * Called from onStartCommand only when the intent is non-null.
     */
    public final void launchActivity() {
        Intent intent = new Intent(this.context, ISOFT_LockscreenActivity.class);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);
    }

    public final void setKeyguardEnabled(boolean enabled) {

        // The lock must come from onStartCommand. The onDestroy path passes true, which only
        // re-enables the keyguard when a lock exists.
        if (enabled) {
            if (this.keyguardLock != null) {
                this.keyguardLock.reenableKeyguard();
            }
        } else if (this.keyguardManager != null){
            this.keyguardLock.disableKeyguard();
        }

    }

    /**
     * True registers the receiver for screen-off broadcasts; false unregisters it.
     */
    public final void setScreenReceiverRegistered(boolean register) {
        // Calls must pair up, because unregistering a receiver that is not registered throws
        // IllegalArgumentException. onCreate registers it and onDestroy unregisters it.
        if (register) {
            IntentFilter screenOffIntentFilter = new IntentFilter();
            screenOffIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            this.registerReceiver(this.screenReceiver, screenOffIntentFilter);
        } else if (this.screenReceiver != null) {
            this.unregisterReceiver(this.screenReceiver);
        }

    }

}
