/*
 * Shows a grid of listed apps, a policy button and a start button, and loads an interstitial ad.
 * onCreate ends in checkSplashTime: if the stored "time_of_get_app_splash" is under 6 hours old or
 * there is no network, loadAppsFromJson builds the list from the cached "splash1_json"; otherwise
 * fetchData runs ActivityHolder on a new thread. loadAppsFromJson fills appList and passes an
 * AppListAdapter to ShowAppsRunnable on the UI thread. Static helpers give handler classes access
 * to its members. Back either opens BackActivity or asks for a second press, and storage and
 * wallpaper permissions are requested with code 12.
 */
package lanrotra.edgelighting.Splashexitmatrixapps34.activities;

import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.adapters.AppListAdapter;
import app.data.ApiClient;
import app.data.PreferenceHelper;
import app.handlers.Splash1ResetRunnable;
import app.handlers.Splash1DialogListener;
import app.handlers.Splash1TouchListener;
import app.handlers.Splash1WebClickListener;
import app.handlers.Splash1KeyboardTouchListener;
import app.handlers.Splash1PermissionClickListener;
import app.handlers.Splash1AdCallback;
import app.handlers.ActivityHolder;
import app.handlers.ShowAppsRunnable;
import app.handlers.AppItemClickListener;
import app.model.AppItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lanrotra.edgelighting.R;

public class Splash_Activity1 extends AppCompatActivity {
    /**
     * Set by the first back press that shows the snackbar; a second press while it is still true
     * exits.
     */
    public boolean backPressedOnce = false;
    public InterstitialAd interstitialAd;
    public GridView mainGrid;

    public PreferenceHelper prefs;
    public ArrayList<AppItem> appList = new ArrayList<>();
    public ImageView policyButton, strathereButton;
    /**
     * Read only in onBackPressed, which opens BackActivity only while it is 0; onCreate resets it
     * to 0.
     */
    public int exitState = 0;
    /**
     * Static, so a value set by one instance stays for the whole process; loadAppsFromJson sets it
     * true once the cached array has entries.
     */
    public static boolean dataLoaded;
    /**
     * When true, an empty cached array no longer leads loadAppsFromJson to call fetchData.
     */
    public boolean loadFailed = false;
    /**
     * hrs and difference hold the cache age computed by the last checkSplashTime call.
     */
    public int hrs = 0;
    public long difference = 0;

    public static void checkSplashTime(Splash_Activity1 mainActivity) {
        mainActivity.checkSplashTime();
    }

    /**
     * Returns the activity's own list, not a copy, as a raw ArrayList.
     */
    public static ArrayList getAppList(Splash_Activity1 mainActivity) {
        return mainActivity.appList;
    }



    /**
     * Reuses the interstitial created in onCreate, so it must only be called after onCreate.
     */
    public static void requestInterstitial(Splash_Activity1 splash_Activity1) {
        splash_Activity1.interstitialAd.loadAd(new AdRequest.Builder().build());

    }

    public static boolean checkPermissions(Splash_Activity1 mainActivity) {
        return mainActivity.checkPermissions();
    }

    /**
     * Returns the value just assigned.
     */
    public static boolean setLoadFailed(Splash_Activity1 mainActivity, boolean b) {
        return mainActivity.loadFailed = b;
    }

    public static void openNext(Splash_Activity1 mainActivity) {
        mainActivity.openNextScreen();
    }


    @Override
    public void onBackPressed() {
        if (isNetworkAvailable()) {

            // Inside this branch the network is already up, so the condition comes down to
            // dataLoaded; when exitState is not 0 this press does nothing.
            if ((!TextUtils.isEmpty(prefs.getString2("exit_json")) || isNetworkAvailable()) && dataLoaded) {
                if (exitState == 0) {
                    startActivity(new Intent(this, BackActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                    finish();
                }
            } else {
                // A second press within 2 seconds exits; otherwise the first press shows the
                // snackbar and arms the reset below.
                if (backPressedOnce) {
                    finish();
                    super.onBackPressed();
                    return;
                }
                backPressedOnce = true;
                String str = "click BACK again to exit";
                Snackbar snackbar = Snackbar.make(mainGrid, str, Snackbar.LENGTH_SHORT);
                TextView txt = snackbar.getView().findViewById(R.id.snackbar_text);
                txt.setTextColor(Color.WHITE);
                snackbar.show();
                // After 2000 ms Splash1ResetRunnable receives this activity.
                new Handler().postDelayed(new Splash1ResetRunnable(this), 2 * 1000);

            }
        } else {
            // With no network, the double-press exit is always used and BackActivity is never
            // opened.
            if (backPressedOnce) {
                finish();
                super.onBackPressed();
                return;
            }
            backPressedOnce = true;
            String str = "click BACK again to exit";
            Snackbar snackbar = Snackbar.make(mainGrid, str, Snackbar.LENGTH_SHORT);
            TextView txt = snackbar.getView().findViewById(R.id.snackbar_text);
            txt.setTextColor(Color.WHITE);
            snackbar.show();
            new Handler().postDelayed(new Splash1ResetRunnable(this), 2 * 1000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_1);


        // Must be set before checkSplashTime, which reads the stored timestamp and JSON through
        // it.
        prefs = PreferenceHelper.getInstance(this);

        interstitialAd = new InterstitialAd(Splash_Activity1.this);
        interstitialAd.setAdUnitId(getString(R.string.AdMob_InterstitialAd));
        // The listener is attached before loadAd so it is in place when the load ends.
        interstitialAd.setAdListener(new Splash1AdCallback(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        exitState = 0;
        // Must be found before checkSplashTime, because loadAppsFromJson sets its item click
        // listener and the back snackbars are anchored to it.
        mainGrid = findViewById(R.id.mainmore);

        policyButton = findViewById(R.id.llpolicy);

        policyButton.setOnTouchListener(new Splash1TouchListener(this));
        policyButton.setOnClickListener(new Splash1WebClickListener(this));

        strathereButton = findViewById(R.id.strathere);

        strathereButton.setOnTouchListener(new Splash1KeyboardTouchListener(this));
        strathereButton.setOnClickListener(new Splash1PermissionClickListener(this));

        checkSplashTime();


    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 12: {
                // All three start as granted, so a permission missing from this result counts as
                // granted; the loop then overwrites them with the real results.
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.SET_WALLPAPER, PackageManager.PERMISSION_GRANTED);

                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);

                    // If any is denied, a dialog is shown when the system asks for a rationale on
                    // any of the three, and otherwise a toast points to settings.
                    if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || perms.get(Manifest.permission.SET_WALLPAPER) != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.SET_WALLPAPER)) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            // One listener handles both the ok and the cancel button.
                            Splash1DialogListener listener1 = new Splash1DialogListener(this);
                            builder.setMessage("Permission required for this app")
                                    .setPositiveButton("ok1", listener1)
                                    .setNegativeButton("Cancel", listener1).create().show();
                        } else {
                            Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
    }


    /**
     * Starts Splash_Activity_2 first, then shows the ad only if it has already loaded; otherwise
     * no ad is shown.
     */
    public final void openNextScreen() {
        startActivity(new Intent(this, Splash_Activity_2.class));
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public final void fetchData() {
        // ActivityHolder runs with this activity on a new thread, off the UI thread.
        Thread thread = new Thread(new ActivityHolder(this));
        thread.start();
    }

    /**
     * Asks only for the permissions not yet held: if only SET_WALLPAPER is missing, a one-item
     * array is requested with code 12 and false is returned, and the answer arrives in
     * onRequestPermissionsResult. It returns true only when all three are already granted.
     */
    public final boolean checkPermissions() {
        int permissionCheck1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionCheck2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionCheck3 = ContextCompat.checkSelfPermission(this, Manifest.permission.SET_WALLPAPER);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionCheck1 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissionCheck2 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permissionCheck3 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.SET_WALLPAPER);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 12);
            return false;
        }

        return true;
    }


    public boolean isNetworkAvailable() {      //check weather network is available or not
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        return isConnected;
    }


    public final void checkSplashTime() {
        Calendar cal = Calendar.getInstance();
        // Same pattern as saveSplashTime, so a stored stamp parses back here.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String currentDateandTime = sdf.format(cal.getTime());

        String time_of_get_app_splash = prefs.getString2("time_of_get_app_splash");

        try {
            //parsing
            Date date1 = sdf.parse(currentDateandTime);
            // If the stored value cannot be parsed, the catch sets hrs to 0, which takes the
            // cached-JSON path.
            Date date2 = sdf.parse(time_of_get_app_splash);

            //calculate diffrence
            difference = date1.getTime() - date2.getTime();
            // Long division truncates toward zero: 5 h 59 min gives 5, so the cache is used; 6 h
            // gives 6, so data is fetched. A stamp 30 min in the future gives 0 (cache), but 2 h
            // in the future gives -2 and fetches.
            hrs = (int) (difference / (60 * 60 * 1000));

        } catch (Exception e) {
            e.printStackTrace();
            hrs = 0;
        }

        // With no network the cache is always used, whatever its age.
        if ((hrs >= 0 && hrs < 6) || !isNetworkAvailable()) {
            loadAppsFromJson();
        } else {
            fetchData();
        }

    }

    /**
     * Stores the current time in the format checkSplashTime parses; the 6-hour cache age is
     * measured from this stamp.
     */
    public void saveSplashTime() {
        //to get the current Date
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String currentDateandTime = df.format(c.getTime());
        prefs.putString("time_of_get_app_splash", currentDateandTime);
    }


    public final void loadAppsFromJson() {

        String str_json = prefs.getString2("splash1_json");
        if (!TextUtils.isEmpty(str_json)) {
            try {
                JSONObject obj = new JSONObject(str_json);
                JSONArray arr = obj.getJSONArray("data");
                // appList is cleared only when the array has entries, so an empty array leaves any
                // earlier items in place.
                if (arr.length() > 0) {
                    dataLoaded = true;
                    appList.clear();
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject api = arr.getJSONObject(i);
                        String title = api.getString("application_name");
                        String link = api.getString("application_link");
                        String img = api.getString("icon");
                        // The icon URL is catalogUrl() plus "images/" plus the icon name, so
                        // "a.png" becomes catalogUrl() + "images/a.png".
                        appList.add(new AppItem(ApiClient.catalogUrl() + "images/" + img, title, link));
                    }
                    AppListAdapter adapter = new AppListAdapter(this, appList);
                    // runOnUiThread makes the grid update run on the UI thread, whichever thread
                    // calls this method.
                    runOnUiThread(new ShowAppsRunnable(this, adapter));

                } else if (!loadFailed) {
                    fetchData();
                }
            } catch (JSONException e) {
                // Malformed JSON is only logged: the grid is not changed and no fetch is started.
                e.printStackTrace();
            }
        } else {
            fetchData();
        }
        // Runs on every path, including when nothing was loaded.
        mainGrid.setOnItemClickListener(new AppItemClickListener(this));
    }


}
