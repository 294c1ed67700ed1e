/*
 * Builds the exit screen in two stages. onCreate loads an AdMob interstitial, builds the exit
 * dialog without showing it and gives its two buttons handler objects that hold this activity,
 * then starts ExitRequestRunnable on a new thread. showExitDialog later reads the JSON stored
 * under "exit_json", refills appList with AppItem rows, passes an AppListAdapter to the UI thread
 * through SetAdapterRunnable and shows the dialog. The handlers reach the activity's state through
 * the public fields and the static accessors, which take the activity as their argument.
 */
package lanrotra.edgelighting.Splashexitmatrixapps34.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.adapters.AppListAdapter;
import app.data.ApiClient;
import app.data.PreferenceHelper;
import app.handlers.AdItemClickListener;
import app.handlers.BackExitClickListener;
import app.handlers.BackHomeClickListener;
import app.handlers.BackTouchListener;
import app.handlers.BackViewTouchListener;
import app.handlers.ExitRequestRunnable;
import app.handlers.SetAdapterRunnable;
import app.model.AppItem;

import lanrotra.edgelighting.R;

/**
 * The exit screen: fetches the exit list off the UI thread, then shows it in an exit dialog with
 * exit and home buttons.
 */
public class BackActivity extends AppCompatActivity {
    public PreferenceHelper prefs;
    /**
     * The same list object is kept for the activity's lifetime. It is cleared and refilled on each
     * parse, and the adapter built in showExitDialog wraps this object.
     */
    public ArrayList<AppItem> appList = new ArrayList<>();
    public Dialog exitDialog;
    public GridView appListView;
    public ImageView exitButton, homeButton;
    public InterstitialAd interstitialAd;
    /**
     * Starts false and is changed only through setLoadFinished; nothing in this class reads it.
     */
    public boolean loadFinished = false;

    /**
     * Static accessors give code that holds only the activity a way to reach its fields.
     */
    public static ArrayList getAppList(BackActivity activity) {
        return activity.appList;
    }

    public static Dialog getExitDialog(BackActivity activity) {
        return activity.exitDialog;
    }

    /**
     * Assigns the flag and returns the value just stored, which is b.
     */
    public static boolean setLoadFinished(BackActivity activity, boolean b) {
        return activity.loadFinished = b;
    }

    public static PreferenceHelper getPrefs(BackActivity activity) {
        return activity.prefs;
    }

    /**
     * Calling this before the ad has loaded does nothing, and no later attempt is made.
     */
    public static void showAd(BackActivity activity) {
        // Shown only if already loaded.
        if (activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        prefs = PreferenceHelper.getInstance(this);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.AdMob_InterstitialAd));
        // Loading starts in onCreate so the ad can be ready by the time showAd is called.
        interstitialAd.loadAd(new AdRequest.Builder().build());

        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.dialog_exit);
        // The dialog's views come from dialog_exit, so they are looked up on the dialog rather
        // than on the activity.
        appListView = exitDialog.findViewById(R.id.appListView);
        exitButton = exitDialog.findViewById(R.id.exit);
        homeButton = exitDialog.findViewById(R.id.home);
        exitButton.setOnTouchListener(new BackTouchListener(this));
        exitButton.setOnClickListener(new BackExitClickListener(this));
        homeButton.setOnTouchListener(new BackViewTouchListener(this));
        homeButton.setOnClickListener(new BackHomeClickListener(this));

        // Started only after exitDialog and appListView are assigned, because showExitDialog uses
        // both.
        new Thread(new ExitRequestRunnable(this)).start();
    }

    /**
     * Called once the exit list is stored under "exit_json": lists it in appListView and shows the
     * exit dialog.
     */
    public void showExitDialog() {
        String str_json = prefs.getString2("exit_json");
        // On a missing or empty string the parse is skipped and the dialog still shows with
        // whatever appList already holds, which is empty on the first call.
        if (!TextUtils.isEmpty(str_json)) {
            try {
                // The stored text must be an object with a "data" array. Each element needs
                // "icon", "application_name" and "application_link", and a missing key throws
                // JSONException.
                JSONArray arr = new JSONObject(str_json).getJSONArray("data");
                // The list is cleared only after "data" has parsed, so a malformed top-level
                // string leaves the previous list in place.
                appList.clear();
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject api = arr.getJSONObject(i);
                    // The icon name is appended to the catalogue address under "images/". For
                    // example, an icon of "a.png" becomes catalogUrl() + "images/a.png".
                    appList.add(new AppItem(ApiClient.catalogUrl() + "images/" + api.getString("icon"),
                            api.getString("application_name"), api.getString("application_link")));
                }
            } catch (JSONException e) {
                // A failure partway through keeps the items added before it, and the dialog is
                // still shown.
                e.printStackTrace();
            }
        }
        runOnUiThread(new SetAdapterRunnable(this, new AppListAdapter(this, appList)));
        appListView.setOnItemClickListener(new AdItemClickListener(this));
        exitDialog.show();
    }
}
