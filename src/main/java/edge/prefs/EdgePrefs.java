/*
 * Typed access to the edge lighting preference file, with one editor created up front and reused
 * by the setters.
 */
package edge.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class EdgePrefs {
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    public EdgePrefs(Context context) {
        prefs = context.getSharedPreferences("EdgeLightingPrefrences", 0);
        editor = prefs.edit();
    }

    /**
     * Defaults when unset: lighting off, thickness 20, mixing off.
     */
    public final boolean isLightingEnabled() {
        return prefs.getBoolean("edge_switch_enable", false);
    }

    public final int getThickness() {
        return prefs.getInt("key_current_edge_thick", 20);
    }

    public final boolean isMixColorEnabled() {
        return prefs.getBoolean("key_edge_mix_color", false);
    }

    /**
     * apply updates memory at once and persists asynchronously.
     */
    public final void setCallEnabled(boolean z) {
        editor.putBoolean("edge_switch_enableCall", z);
        editor.apply();
    }

    public final void setNotificationEnabled(boolean z) {
        editor.putBoolean("edge_switch_enable_notification", z);
        editor.apply();
    }
}
