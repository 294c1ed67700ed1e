/*
 * Wraps one SharedPreferences file, named from the app_name string resource, behind a lazily
 * created singleton. getInstance must run first, since it sets the static context and file name
 * that the read and write methods use.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import lanrotra.edgelighting.R;

public class PreferenceHelper {
    public static String prefsName;
    public static PreferenceHelper instance;
    public static Context appContext;

    /**
     * Each call replaces the stored context and file name, even when the instance already exists,
     * so the latest caller's context wins.
     */
    public static PreferenceHelper getInstance(Context context) {
        appContext = context;
        prefsName = context.getString(R.string.app_name);
        if (instance == null) {
            instance = new PreferenceHelper();
        }
        return instance;
    }

    /**
     * Returns an empty string when no context has been set yet or the key is absent.
     */
    public String getString2(String str) {
        return appContext != null ? appContext.getSharedPreferences(prefsName, 0).getString(str, "") : "";
    }

    /**
     * commit writes to disk synchronously before returning.
     */
    public void putString(String str, String str2) {
        SharedPreferences.Editor edit = appContext.getSharedPreferences(prefsName, 0).edit();
        edit.putString(str, str2);
        edit.commit();
    }
}
