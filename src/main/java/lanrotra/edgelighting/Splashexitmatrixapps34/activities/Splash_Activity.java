/*
 * Shows the splash layout and, while the stored "gm" value is "0" and a network is up, starts
 * FetchAppsTask with the app name and then stores "1". It then schedules SplashCheckRunnable for
 * 6000 ms later and starts loading an interstitial ad whose listener is SplashAdCallback. The
 * static helpers openNext and openNextAndFinish let those handler classes clear adLoaded and move
 * on to Splash_Activity1.
 */
package lanrotra.edgelighting.Splashexitmatrixapps34.activities;

import android.support.v7.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.data.FetchAppsTask;
import app.handlers.SplashCheckRunnable;
import app.handlers.SplashAdCallback;

import lanrotra.edgelighting.R;

public class Splash_Activity extends AppCompatActivity {

    public SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    public String gmValue;
    public InterstitialAd interstitialAd;
    public boolean adLoaded = false;

    /**
     * Keeps this activity on the back stack, so pressing back in Splash_Activity1 returns here.
     */
    public static void openNext(Splash_Activity mainActivity) {
        mainActivity.adLoaded = false;
        Intent inti = new Intent(mainActivity, Splash_Activity1.class);
        mainActivity.startActivity(inti);
    }

    /**
     * Like openNext, but finishes this screen so pressing back cannot return to it.
     */
    public static void openNextAndFinish(Splash_Activity mainActivity) {
        mainActivity.adLoaded = false;
        Intent inti = new Intent(mainActivity, Splash_Activity1.class);
        mainActivity.startActivity(inti);
        mainActivity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        String appName = getString(R.string.app_name);

        prefs = getSharedPreferences(getPackageName(),
                Context.MODE_PRIVATE);
        gmValue = prefs.getString("gm", "");
        // A missing "gm" reads as the empty default, so it is seeded with "0" and read again;
        // after this gmValue is never empty.
        if (gmValue.equals("")) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("gm", "0");
            editor.commit();
            gmValue = prefs.getString("gm", "");
        }

        if (isNetworkAvailable()) {
            try {
                // The fetch runs only while "gm" is "0". "1" is written right after execute
                // returns, without waiting for the task's result, so later launches skip the
                // fetch.
                if (gmValue.equals("0")) {
                    FetchAppsTask fetchTask = new FetchAppsTask(getApplicationContext());
                    fetchTask.execute(appName);
                    editor = prefs.edit();
                    editor.putString("gm", "1");
                    editor.commit();
                }
            } catch (Exception e) {
            }
        }

        // SplashCheckRunnable gets this activity after 6000 ms, whatever state the ad load is in
        // by then.
        new Handler().postDelayed(new SplashCheckRunnable(this), 6000);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.AdMob_InterstitialAd));

        interstitialAd.loadAd(new AdRequest.Builder().build());

        // Set as soon as the load is requested, not when the ad arrives; openNext and
        // openNextAndFinish set it back to false.
        adLoaded = true;
        interstitialAd.setAdListener(new SplashAdCallback(this));

    }


    /**
     * Reports only whether an active network is connected or connecting, not whether a given
     * server can be reached.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        return isConnected;
    }

}
