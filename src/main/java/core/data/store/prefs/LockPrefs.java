package core.data.store.prefs;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import c.c.b.a.e.a.Eu;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the LOCKSCREEN preferences (ISLOCK, ISSOFTKEY), the notification-access check of the
 * lighting screen, and two helpers of app.wallpaper.PrefReader.
 */
public class LockPrefs {
    /**
     * The "LOCKSCREEN" preferences; set by LockscreenManager, LockscreenSettings and the lock view
     * service before it is read or written.
     */
    public static SharedPreferences sharedPreferences;
    /**
     * Listeners registered by name through register.
     */
    public static final Map<String, Eu> registeredListeners = new HashMap<>();

    public static void putBoolean(String key, boolean value) {
        // commit blocks until written. This fails if called before sharedPreferences has been set.
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    /**
     * True when the app may read notifications; otherwise it opens the notification-access
     * settings, whose answer comes back to onActivityResult with request code 501.
     */
    public static boolean checkNotificationAccess(Activity activity) {
        String listeners = Settings.Secure.getString(activity.getContentResolver(), "enabled_notification_listeners");
        // The setting is a colon-separated list of component names. Any entry containing this
        // package name counts as granted.
        if (listeners != null && listeners.contains(activity.getPackageName())) {
            return true;
        }
        // Returns false at once; the user's choice arrives later in onActivityResult.
        activity.startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 501);
        return false;
    }

    public static void register(Eu eu, String name) {
        // Registering under an existing name replaces the earlier listener.
        registeredListeners.put(name, eu);
    }

    public static void logError(String message, Throwable th) {
        // Logged under the tag "LockPrefs".
        Log.e(LockPrefs.class.getSimpleName(), message, th);
    }
}
