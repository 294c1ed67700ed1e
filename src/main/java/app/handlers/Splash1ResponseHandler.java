/*
 * Handles the splash request's reply. On success it calls setLoadFailed with true, logs body and
 * status, saves the body under splash1_json, records the splash time, then calls checkSplashTime;
 * failures are ignored.
 */
package app.handlers;

import app.data.ApiClient;
import lanrotra.edgelighting.Splashexitmatrixapps34.activities.Splash_Activity1;

public class Splash1ResponseHandler implements ApiClient.ResponseCallback {
    public final ActivityHolder holder;
    public Splash1ResponseHandler(ActivityHolder a){
        holder =a;
    }
    @Override
    public void onSuccess(int statusCode, String content) {
        Splash_Activity1.setLoadFailed(holder.activity, true);
        System.out.println("Response-"+content);
        System.out.println("Code-"+statusCode);
        holder.activity.prefs.putString("splash1_json", content);
        // The time is saved before checkSplashTime runs, so that check sees the value written
        // here.
        holder.activity.saveSplashTime();
        Splash_Activity1.checkSplashTime(holder.activity);
    }

    @Override
    public void onFailure(int statusCode, String content) {

    }
}
