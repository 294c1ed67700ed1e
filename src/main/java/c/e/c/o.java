package c.e.c;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The auto-start flag of ISOFT_AppLauncher: true once the vendor auto-start check has been made.
 */
public class o {
    public SharedPreferences e;
    public String c = "autostart_checked";

    public o(Context context) {
        e = context.getSharedPreferences("autostart", 0);
    }

    public void a(boolean z) {
        e.edit().putBoolean(c, z).apply();
    }
}
