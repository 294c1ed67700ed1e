package app.lockscreen.helper;

import core.data.store.prefs.LockPrefs;

import android.content.Context;

import com.drabelio.lockscreen.ISOFT_LockscreenViewService;

/**
 * Lazy singleton over the LOCKSCREEN preferences (LockPrefs.sharedPreferences), which it opens if nobody has yet.
 */
public class LockscreenSettings {
    public static LockscreenSettings instance;

    public static LockscreenSettings getInstance(Context context) {
        // Opens the preferences only if nobody has, so every reader shares one instance.
        if (LockPrefs.sharedPreferences == null) {
            LockPrefs.sharedPreferences = context.getSharedPreferences("LOCKSCREEN", 0);
        }
        if (instance == null) {
            // The context is used only to open the preferences; the singleton keeps no reference
            // to it.
            instance = new LockscreenSettings();
        }
        return instance;
    }

    public boolean isOn() {
        // Off when the key was never written.
        return LockPrefs.sharedPreferences.getBoolean("ISLOCK", false);
    }

    /**
     * True when the device shows on-screen navigation keys.
     */
    public boolean isSoftKeyAvailable(Context context) {
        return ISOFT_LockscreenViewService.hasNavigationBar(context.getResources());
    }
}
