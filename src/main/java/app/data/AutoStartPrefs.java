package app.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The auto-start flag of ISOFT_AppLauncher: true once the vendor auto-start check has been made.
 */
public class AutoStartPrefs {
    public SharedPreferences preferences;
    public String key = "autostart_checked";

    public AutoStartPrefs(Context context) {
        // Mode 0 is MODE_PRIVATE.
        preferences = context.getSharedPreferences("autostart", 0);
    }

    public void setChecked(boolean checked) {
        // apply updates memory at once and writes to disk in the background.
        preferences.edit().putBoolean(key, checked).apply();
    }
}
