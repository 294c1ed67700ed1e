package app.lockscreen.helper;

import a.b.h.a.C;

import android.content.Context;

import com.drabelio.lockscreen.ISOFT_LockscreenViewService;

/**
 * Lazy singleton over the LOCKSCREEN preferences (C.q), which it opens if nobody has yet.
 */
public class LockscreenSettings {
    public static LockscreenSettings instance;

    public static LockscreenSettings getInstance(Context context) {
        if (C.q == null) {
            C.q = context.getSharedPreferences("LOCKSCREEN", 0);
        }
        if (instance == null) {
            instance = new LockscreenSettings();
        }
        return instance;
    }

    public boolean isOn() {
        return C.q.getBoolean("ISLOCK", false);
    }

    /**
     * True when the device shows on-screen navigation keys.
     */
    public boolean isSoftKeyAvailable(Context context) {
        return ISOFT_LockscreenViewService.hasNavigationBar(context.getResources());
    }
}
