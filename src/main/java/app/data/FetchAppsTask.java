package app.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.borderlight.util.AppConfig;

/**
 * Fetches the splash app list once per install, before the more-apps screen opens. Run with the app
 * name, which names the preferences file PreferenceHelper reads; stores the list under
 * "splash1_json" and the time under "time_of_get_app_splash", as Splash1ResponseHandler does.
 */
public class FetchAppsTask extends AsyncTask<String, Void, Void> implements ApiClient.ResponseCallback {
    public final Context context;
    public String appName;

    public FetchAppsTask(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(String... params) {
        // A name is required; executing with no arguments throws here.
        appName = params[0];
        // appName is set before the request, so onSuccess, which runs on the main thread after the
        // post, sees it.
        ApiClient.request("", "splash_35/" + AppConfig.urlSuffix, false, this);
        return null;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        // Same pattern as Splash_Activity1.saveSplashTime, so checkSplashTime can parse it.
        String time = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Calendar.getInstance().getTime());
        SharedPreferences.Editor editor = context.getSharedPreferences(appName, 0).edit();
        editor.putString("splash1_json", content);
        editor.putString("time_of_get_app_splash", time);
        // commit writes synchronously, and here that happens on the main thread.
        editor.commit();
    }

    /**
     * On failure, the stored list and time stay as they were.
     */
    @Override
    public void onFailure(int statusCode, String content) {
    }
}
