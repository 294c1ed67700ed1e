/*
 * A short-lived activity that covers the keyguard and then usually finishes itself. onCreate sets
 * the window flags, registers a call-state listener and inflates the layout. It also starts
 * ISOFT_LockscreenViewService and records whether soft keys are available. It then decides whether
 * to post a finish message to its handler. The static handler and application context are replaced
 * on each onCreate, and onDestroy removes the telephony listener that onCreate added.
 */
package com.drabelio.lockscreen;

import core.data.store.prefs.LockPrefs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import edge.lighting.CallStateListener;
import app.lockscreen.helper.LockscreenSettings;

import lanrotra.edgelighting.R;

public class ISOFT_LockscreenActivity extends Activity {

    /**
     * Replaced on every onCreate. Any message sent to it finishes the activity instance that
     * created it, whatever the message's what value is.
     */
    public static ActivityHandler handler;
    public static Context appContext;
    public RelativeLayout lockscreenLayout = null;

    /**
     * The listener is built with this activity. It is registered in onCreate and unregistered in
     * onDestroy with the same instance.
     */
    public PhoneStateListener phoneStateListener = new CallStateListener(this);

    public static void finishActivity(ISOFT_LockscreenActivity lockscreenActivity) {
        lockscreenActivity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context, so the static field does not keep a finished activity.
        appContext = getApplicationContext();
        // Created on the main thread, so the handler is bound to the main looper, and a message
        // sent in onCreate is handled only after onCreate returns.
        handler = new ActivityHandler();
        this.getWindow().setType(1024);
        // show over the keyguard and dismiss it
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        if (Build.VERSION.SDK_INT >= 21) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        } else {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        this.setContentView(R.layout.isoft_activity_lockscreen);
        this.lockscreenLayout = (RelativeLayout) this.findViewById(R.id.lockscreen_main_layout);
        // Alpha runs from 0 to 255, so 15 leaves the background almost transparent. The layout
        // must define a background, or getBackground() returns null here.
        this.lockscreenLayout.getBackground().setAlpha(15);
        boolean isOn = LockscreenSettings.getInstance(appContext).isOn();
        startService(new Intent(this, ISOFT_LockscreenViewService.class));
        boolean isSoftKeyAvailable = LockscreenSettings.getInstance(appContext).isSoftKeyAvailable(this);
        // The result is stored under the key "ISSOFTKEY" so other code can read it without the
        // activity.
        LockPrefs.putBoolean("ISSOFTKEY", isSoftKeyAvailable);
        // This reduces to "no soft keys, or the setting is on". With soft keys present and isOn
        // false, the activity stays open. In every other case it finishes once the main looper
        // handles message 0.
        if (!isSoftKeyAvailable || (isSoftKeyAvailable && isOn)) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onDestroy() {
        // LISTEN_NONE stops call-state callbacks to the listener once this activity is gone.
        super.onDestroy();
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A non-static inner class, so each handler holds its own activity and finishes exactly that
     * one.
     */
    private class ActivityHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            finishActivity(ISOFT_LockscreenActivity.this);
        }
    }
}
