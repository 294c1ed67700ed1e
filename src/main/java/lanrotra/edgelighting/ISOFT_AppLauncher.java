/*
 * The app's main menu screen. onCreate loads an AdMob interstitial, shows a one-time auto start
 * prompt on four device brands, requests a permission list, warns when offline, asks for overlay
 * drawing and wires four image buttons to click handlers, sized from the screen. Each onResume
 * builds and loads a fresh Facebook interstitial and posts delayedRunnable four seconds later
 * unless skipDelayedTask is set; onPause cancels that posting. A granted overlay permission is
 * announced through the subject on the KeyguardHelper singleton. The static helpers let classes
 * handed this activity reach its ad objects and skip flag.
 */
package lanrotra.edgelighting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import edge.lighting.KeyguardHelper;
import app.data.AutoStartPrefs;

import com.facebook.ads.InterstitialAd;

import app.borderlight.LauncherAdCallback;
import app.borderlight.AutostartDialogClick;
import app.borderlight.LauncherStartTask;
import app.borderlight.LauncherAdListener;
import app.borderlight.LauncherStartClick;
import app.borderlight.LauncherLightingClick;
import app.borderlight.LauncherNotchClick;
import app.borderlight.LauncherWallpaperClick;

import rx.subjects.PublishSubject;

import lanrotra.edgelighting.Splashexitmatrixapps34.activities.Splash_Activity_2;

public class ISOFT_AppLauncher extends Activity {
    public SharedPreferences preferences;
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    public String autoStartActivity;
    public String autoStartPackage;
    public AutoStartPrefs autoStartPrefs;
    public String dialogTitle;
    public ImageView moreButton;
    public ImageView magicButton;
    public ImageView magicLockButton;
    public ImageView notchButton;
    /**
     * Sent whole to requestPermissions in onCreate; checkSelfPermission reports ones that need no
     * runtime grant as already granted.
     */
    public String[] requiredPermissions = {"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.SET_WALLPAPER", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.VIBRATE", "android.permission.DISABLE_KEYGUARD", "android.permission.READ_PHONE_STATE", "android.permission.GET_TASKS", "android.permission.WAKE_LOCK", "android.permission.SYSTEM_OVERLAY_WINDOW", "android.permission.SYSTEM_ALERT_WINDOW", "android.permission.RECEIVE_BOOT_COMPLETED", "android.permission.WRITE_SETTINGS"};
    public ImageView videoButton;
    public InterstitialAd facebookInterstitial;
    /**
     * Created while the activity is constructed on the main thread, so postDelayed runs the task
     * on that thread.
     */
    public Handler handler = new Handler();
    /**
     * Read only in onResume; once true, later resumes post nothing until it is set back to false.
     */
    public boolean skipDelayedTask = false;
    /**
     * Built once per activity so removeCallbacks in onPause gets the same instance that
     * postDelayed queued.
     */
    public Runnable delayedRunnable = new LauncherStartTask(this);

    /**
     * Does nothing before the first onResume, while the field is still null, or while the current
     * ad has not finished loading.
     */
    public static void showFacebookInterstitial(ISOFT_AppLauncher launcher) {
        InterstitialAd ad = launcher.facebookInterstitial;
        if (ad != null && ad.isAdLoaded()) {
            launcher.facebookInterstitial.show();
        }
    }

    /**
     * Guarded like the Facebook helper: nothing is shown if onCreate has not run or the ad is
     * still loading.
     */
    public static void showAdMobInterstitial(ISOFT_AppLauncher launcher) {
        if (launcher.adMobInterstitial != null && launcher.adMobInterstitial.isLoaded()) {
            launcher.adMobInterstitial.show();
        }
    }

    /**
     * Unlike the show helpers, this has no null check, so it needs onCreate to have created
     * adMobInterstitial.
     */
    public static void loadAdMobInterstitial(ISOFT_AppLauncher launcher) {
        launcher.adMobInterstitial.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Returns the value it stores, so a caller can set the flag and test it in one expression.
     */
    public static boolean setSkipDelayedTask(ISOFT_AppLauncher launcher, boolean skip) {
        launcher.skipDelayedTask = skip;
        return skip;
    }

    public static InterstitialAd getFacebookInterstitial(ISOFT_AppLauncher launcher) {
        return launcher.facebookInterstitial;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 123 is the overlay settings request from onCreate; resultCode is ignored, and the
        // grant is read from Settings directly.
        if (requestCode == 123 && Settings.canDrawOverlays(this)) {
            // Overlay permission granted: push the new state to every current subscriber
            KeyguardHelper overlayState = KeyguardHelper.getInstance(this);
            // The subject lives on a shared singleton and is made lazily, so onNext never runs on
            // null even if nothing has subscribed yet.
            if (overlayState.secureState == null) {
                overlayState.secureState = PublishSubject.create();
            }
            // Only the subscribers present right now receive true.
            overlayState.secureState.onNext(true);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.isoft_applauncher);
        // A new interstitial per onCreate; its listener receives this activity and loading starts
        // at once, so the ad may be ready before any button is tapped.
        this.adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        this.adMobInterstitial.setAdUnitId(getString(R.string.AdMob_InterstitialAd));
        this.adMobInterstitial.setAdListener(new LauncherAdCallback(this));
        this.adMobInterstitial.loadAd(new AdRequest.Builder().build());
        this.preferences = getSharedPreferences(getPackageName(), 0);
        this.autoStartPrefs = new AutoStartPrefs(this);
        // The prompt is skipped once the stored flag is true; showAutoStartDialog sets it on every
        // path, including brands that get no dialog.
        if (!this.autoStartPrefs.preferences.getBoolean(this.autoStartPrefs.key, false)) {
            showAutoStartDialog();
        }
        // Stays true below API 23, where permissions are granted at install, so no request is made
        // there.
        boolean allGranted = true;
        if (Build.VERSION.SDK_INT >= 23 && this.requiredPermissions != null) {
            for (String permission : this.requiredPermissions) {
                // One missing permission is enough to request the whole list.
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
        }
        if (!allGranted) {
            // Request code 1; the user's answers are not read anywhere in this class.
            ActivityCompat.requestPermissions(this, this.requiredPermissions, 1);
        }
        // getNetworkInfo(type) returns null for a network kind the device lacks, which the checks
        // below handle.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // The toast shows when neither Wi-Fi nor mobile is connected; a missing network info
        // counts as not connected.
        if (wifiInfo == null & mobileInfo == null) {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show();
        } else if (!((wifiInfo != null && wifiInfo.isConnected()) | (mobileInfo != null && mobileInfo.isConnected()))) {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show();
        }
        this.moreButton = findViewById(R.id.btnmore);
        this.notchButton = findViewById(R.id.notch_edge);
        this.notchButton.setOnClickListener(new LauncherNotchClick(this));
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(this)) {
                // Opens this package's overlay settings page; on return, onActivityResult checks
                // code 123.
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 123);
            }
        }
        this.videoButton = findViewById(R.id.videoBtn);
        this.magicButton = findViewById(R.id.magicbtn);
        this.magicLockButton = findViewById(R.id.magiclock);
        this.videoButton.setOnClickListener(new LauncherWallpaperClick(this));
        this.magicButton.setOnClickListener(new LauncherStartClick(this));
        this.magicLockButton.setOnClickListener(new LauncherLightingClick(this));
        // Sizes are scaled from a 1080x1920 reference layout
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 734 / 1080, getResources().getDisplayMetrics().heightPixels * 157 / 1920);
        layoutParams.gravity = Gravity.CENTER;
        // One LayoutParams object is shared by all four buttons, so changing it later changes all
        // of them.
        this.magicLockButton.setLayoutParams(layoutParams);
        this.magicButton.setLayoutParams(layoutParams);
        this.videoButton.setLayoutParams(layoutParams);
        this.notchButton.setLayoutParams(layoutParams);
        // On 720x1280 this gives 720*144/1080 = 96 by 1280*172/1920 = 114 pixels.
        LinearLayout.LayoutParams moreButtonParams = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 144 / 1080, getResources().getDisplayMetrics().heightPixels * 172 / 1920);
        // Keeps the more button at the right edge.
        moreButtonParams.gravity = Gravity.RIGHT;
        this.moreButton.setLayoutParams(moreButtonParams);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the delayed task from running while the screen is hidden; onResume posts it again.
        this.handler.removeCallbacks(this.delayedRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replaces the previous resume's ad object, so showFacebookInterstitial only sees the
        // newest load.
        this.facebookInterstitial = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        this.facebookInterstitial.setAdListener(new LauncherAdListener(this));
        this.facebookInterstitial.loadAd();
        // The runnable is posted 4 seconds after each resume unless skipDelayedTask has been set.
        // onPause removes a posting that has not run yet.
        if (!this.skipDelayedTask) {
            this.handler.postDelayed(this.delayedRunnable, 4000L);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity; the splash activity is then started
        // and finish is called explicitly.
        super.onBackPressed();
        startActivity(new Intent(this, Splash_Activity_2.class));
        finish();
    }

    public void disableNotchAndOpenSettings() {
        // apply writes in the background, so the settings screen may open before the value reaches
        // disk; the key is the package name plus ".enablenotch".
        this.preferences.edit().putBoolean(getPackageName() + ".enablenotch", false).apply();
        startActivity(new Intent(this, ISOFT_SettingActivity.class));
        // The ad is shown only if already loaded, on top of the settings activity just started.
        if (this.adMobInterstitial != null && this.adMobInterstitial.isLoaded()) {
            this.adMobInterstitial.show();
        }
    }

    // Only some vendors need an extra auto start permission; the check is remembered so it runs once
    public void showAutoStartDialog() {
        // Only the first test uses MANUFACTURER; the others match BRAND, case-insensitively.
        String manufacturer = Build.MANUFACTURER;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("This devices require additional auto start permission to work properly.");
        // The Allow handler gets this activity, where it can read autoStartPackage and
        // autoStartActivity, which are set below before the dialog appears.
        builder.setPositiveButton("Allow", new AutostartDialogClick(this));
        String activityName;
        if (manufacturer.equalsIgnoreCase("Xiaomi")) {
            this.dialogTitle = "Xiaomi device detected";
            this.autoStartPackage = "com.miui.securitycenter";
            activityName = "com.miui.permcenter.autostart.AutoStartManagementActivity";
        } else if (Build.BRAND.equalsIgnoreCase("Letv")) {
            this.dialogTitle = "Letv device detected";
            this.autoStartPackage = "com.letv.android.letvsafe";
            activityName = "com.letv.android.letvsafe.AutobootManageActivity";
        } else if (Build.BRAND.equalsIgnoreCase("vivo")) {
            this.dialogTitle = "vivo device detected";
            this.autoStartPackage = "com.vivo.permissionmanager";
            activityName = "com.vivo.permissionmanager.activity.BgStartUpManagerActivity";
        } else {
            if (!Build.BRAND.equalsIgnoreCase("oppo")) {
                // Other brands get no dialog, but the flag is still set so onCreate stops calling
                // this method.
                this.autoStartPrefs.setChecked(true);
                return;
            }
            this.dialogTitle = "oppo device detected";
            this.autoStartPackage = "com.coloros.safecenter";
            activityName = "com.coloros.safecenter.permission.startup.StartupAppListActivity";
        }
        this.autoStartActivity = activityName;
        // Set before show, so it holds whether or not the user taps Allow.
        this.autoStartPrefs.setChecked(true);
        builder.setTitle(this.dialogTitle);
        builder.show();
    }
}
