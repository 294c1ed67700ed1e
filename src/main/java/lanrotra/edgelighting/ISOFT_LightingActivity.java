/*
 * Builds the edge-lighting settings screen. onCreate reads stored values from EdgePrefs, from the
 * "enable" and "enablen" preference files and from the package database, then fills the seek bars,
 * switches, radio buttons and colour cards. Only after that does it attach listener objects that
 * receive this activity. Those listeners reach back through the public fields and static access
 * methods into enableCall, enableNotification and applyOverlay. Turning on call or notification
 * lighting depends on LockPrefs.checkNotificationAccess, and onActivityResult brings switches and
 * stored flags back in line when control returns. It uses isNotification to tell which switch the
 * result belongs to.
 */
package lanrotra.edgelighting;

import core.data.store.prefs.LockPrefs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import edge.lighting.PackageDbHelper;
import edge.prefs.EdgePrefs;

import com.facebook.ads.InterstitialAd;

import app.borderlight.LightingOpenDialogClick;
import app.borderlight.LightingColorClick;
import app.borderlight.SeekBarListener;
import app.borderlight.InterstitialListener;
import app.borderlight.EnableCheckListener;
import app.borderlight.LockClickListener;
import app.borderlight.BackClickListener;
import app.borderlight.MixColorCheckListener;
import app.borderlight.EdgeSwitchCheckListener;
import app.borderlight.EdgeTypeCheckListener;
import app.borderlight.NotificationSwitchListener;
import app.borderlight.EmptyClickListener;

public class ISOFT_LightingActivity extends Activity {

    public ImageView settingsButton, backButton;
    public SeekBar radiusSeekBar, opacitySeekBar, durationSeekBar, speedSeekBar, thicknessSeekBar;

    public ToggleButton switchEnable, switchEnableNotification, switchMixEnable, switchEnableCall;
    public RadioButton galaxyRadio, flashingRadio;
    public CardView mixColorCard, singleColorCard;
    public SeekBar.OnSeekBarChangeListener seekBarChangeListener;
    public Context context;
    public EdgePrefs prefsHelper;
    public TextView selectedAppsCount;
    /**
     * Upper bound for opacity: the opacity bar's max is maxAlpha minus defaultRadius, 255 - 20 =
     * 235.
     */
    public int maxAlpha = 255;
    /**
     * Used both as the radius bar's max (0..20) and subtracted from the opacity max; listeners
     * read it through accessDefaultRadius.
     */
    public int defaultRadius = 20;
    public LinearLayout notificationLayout, colorLayout2;
    public InterstitialAd interstitialAd;

    /**
     * onActivityResult compares an incoming request code with this field to decide whether to
     * recheck Settings.canDrawOverlays.
     */
    public int requestCode = 101;
    /**
     * Set true by enableNotification and false by enableCall, so a result with code 501 is routed
     * to whichever switch ran last.
     */
    public boolean isNotification = false;

    /**
     * Created at construction time, before onCreate, bound to this instance; it is attached to
     * switchEnableCall only at the end of onCreate.
     */
    public final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new EnableCheckListener(this);

    @Override
    public void onBackPressed() {
        // interstitialAd stays null until the first onResume; the ad is shown only when loaded,
        // and back navigation goes ahead either way.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.isoft_activity_lighting);
        // Keeps the screen awake and hides the status bar while this screen is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        context = this;

        prefsHelper = new EdgePrefs(context);
        SQLiteOpenHelper databaseHelper = new PackageDbHelper(ISOFT_LightingActivity.this);

        RadioGroup lightingEffectRadioGroup = findViewById(R.id.rg);
        galaxyRadio = findViewById(R.id.rb_galaxy);
        flashingRadio = findViewById(R.id.rb_flashing);

        settingsButton = findViewById(R.id.btnset);
        selectedAppsCount = findViewById(R.id.selectedAppsCount);
        backButton = findViewById(R.id.bck1);

        // Count the stored packages whose STATUS is 0.
        Cursor cursor = databaseHelper.getReadableDatabase().query("package_list", new String[]{"ID"}, "STATUS=?",
                new String[]{String.valueOf(0)}, null, null, null, null);
        // Stays 0 when the cursor is null or has no rows, because moveToFirst returns false on an
        // empty result.
        int selectedCount = 0;
        try {
            if (cursor != null && cursor.moveToFirst()) {
                selectedCount = cursor.getCount();
            }
        } catch (IllegalStateException e) {
            selectedCount = 0;
        } finally {
            // Closing the cursor and helper in finally releases the database even when reading the
            // count throws.
            cursor.close();
            databaseHelper.close();
        }
        // For example, three matching rows give "(3 apps selected)"; a result with code 563
        // overwrites this text later.
        selectedAppsCount.setText("(" + selectedCount + " apps selected)");

        durationSeekBar = findViewById(R.id.seekBarDuration);
        opacitySeekBar = findViewById(R.id.seekBarLightingOpecity);
        radiusSeekBar = findViewById(R.id.seekBarLightingRadious);

        radiusSeekBar.setMax(defaultRadius);

        speedSeekBar = findViewById(R.id.seekBarSpeed);
        thicknessSeekBar = findViewById(R.id.seekBarThickness);


        switchMixEnable = findViewById(R.id.switchMixEnable);


        switchEnable = findViewById(R.id.switchEnable);
        settingsButton.setOnClickListener(new LockClickListener(this));

        switchEnableCall = findViewById(R.id.switchEnableCall);
        SharedPreferences state = getSharedPreferences("enable", MODE_PRIVATE);
        // Listeners are attached only at the end of onCreate, so these setChecked calls restore
        // the saved state without firing enableCall or enableNotification.
        switchEnableCall.setChecked(state.getBoolean("enable", false));

        switchEnableNotification = findViewById(R.id.switchEnableNotification);
        SharedPreferences state1 = getSharedPreferences("enablen", MODE_PRIVATE);
        switchEnableNotification.setChecked(state1.getBoolean("enablen", false));

        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        // Switch size is scaled from a 1080x1920 reference with integer division, e.g. a 720x1280
        // screen gives 124*720/1080 = 82 by 94*1280/1920 = 62 pixels; the same params object is
        // shared by all four switches.
        LinearLayout.LayoutParams paras = new LinearLayout.LayoutParams((width * 124) / 1080, (height * 94) / 1920);
        paras.setMargins(5, 5, 5, 5);

        switchEnable.setLayoutParams(paras);
        switchMixEnable.setLayoutParams(paras);

        switchEnableNotification.setLayoutParams(paras);
        switchEnableCall.setLayoutParams(paras);


        notificationLayout = findViewById(R.id.layout_notification);

        colorLayout2 = findViewById(R.id.layout_color2);


        mixColorCard = findViewById(R.id.img_MixColorLighting);
        singleColorCard = findViewById(R.id.img_singleColorLighting);


        // Opacity ranges 0..235, and the stored alpha defaults to 200 when none is saved.
        opacitySeekBar.setMax(maxAlpha - defaultRadius);

        // Duration ranges 0..10000 and speed 0..2000; the speed default below (500) lies inside
        // that range.
        durationSeekBar.setMax(10000);
        speedSeekBar.setMax(2000);

        // Second colour row starts hidden; the checks below show it only when the type is galaxy
        // and mix colour is enabled.
        colorLayout2.setVisibility(View.GONE);
        // Defaults are packed colour ints used when no colour is stored yet.
        mixColorCard.setCardBackgroundColor(prefsHelper.prefs.getInt("key_current_edge_color_2", -16776961));
        singleColorCard.setCardBackgroundColor(prefsHelper.prefs.getInt("key_current_edge_color", -65536));
        opacitySeekBar.setProgress(prefsHelper.prefs.getInt("key_current_edge_alpha_color", 200));
        radiusSeekBar.setProgress(prefsHelper.prefs.getInt("key_edge_radius_round", 10));
        // Speed is read straight from the "EdgeLightingPrefrences" file rather than through
        // prefsHelper.prefs.
        speedSeekBar.setProgress(context.getSharedPreferences("EdgeLightingPrefrences", MODE_PRIVATE)
                .getInt("key_current_edge_speed", 500));
        thicknessSeekBar.setProgress(prefsHelper.getThickness());

        switchEnable.setChecked(prefsHelper.isLightingEnabled());
        switchMixEnable.setChecked(prefsHelper.isMixColorEnabled());



        SharedPreferences state2 = getSharedPreferences("enablen", MODE_PRIVATE);
        switchEnableNotification.setChecked(state2.getBoolean("enablen", false));

        // Type 1, also the default, selects galaxy; any other stored value selects flashing.
        if (prefsHelper.prefs.getInt("key_current_edge_lighting_type", 1) == 1) {
            galaxyRadio.setChecked(true);
            colorLayout2.setVisibility(View.VISIBLE);
        } else {
            flashingRadio.setChecked(true);
        }

        // Mix being disabled overrides the galaxy case above, so the row ends visible only for
        // galaxy with mix enabled.
        if (!prefsHelper.isMixColorEnabled()) {
            colorLayout2.setVisibility(View.GONE);
        } else {
            if (galaxyRadio.isChecked()) {
                colorLayout2.setVisibility(View.VISIBLE);
            }
        }

        backButton.setOnClickListener(new BackClickListener(this));

        switchMixEnable.setOnCheckedChangeListener(new MixColorCheckListener(this));

        switchEnable.setOnCheckedChangeListener(new EdgeSwitchCheckListener(this));
        switchEnableNotification.setOnCheckedChangeListener(new NotificationSwitchListener(this));

        switchEnableCall.setOnCheckedChangeListener(onCheckedChangeListener);

        notificationLayout.setOnClickListener(new EmptyClickListener(this));
        singleColorCard.setOnClickListener(new LightingOpenDialogClick(this));
        mixColorCard.setOnClickListener(new LightingColorClick(this));

        // One SeekBarListener instance serves all five bars.
        seekBarChangeListener = new SeekBarListener(this);
        opacitySeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        radiusSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        durationSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        speedSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        thicknessSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        lightingEffectRadioGroup.setOnCheckedChangeListener(new EdgeTypeCheckListener(this));

    }


    @Override
    public void onResume() {
        super.onResume();
        // A fresh ad object is created and loaded on every resume, replacing the previous
        // reference.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new InterstitialListener(this));
        interstitialAd.loadAd();
    }

    // Static entry points used by the listener classes.
    public static RadioButton accessGalaxyRadio(ISOFT_LightingActivity activity) {
        return activity.galaxyRadio;
    }

    public static void accessEnableCall(ISOFT_LightingActivity activity, boolean isEnable) {
        activity.enableCall(isEnable);
    }

    public static void accessApplyOverlay(ISOFT_LightingActivity activity) {
        activity.applyOverlay();
    }

    public static void accessEnableNotification(ISOFT_LightingActivity activity, boolean isEnable) {
        activity.enableNotification(isEnable);
    }

    public static CardView accessSingleColorCard(ISOFT_LightingActivity activity) {
        return activity.singleColorCard;
    }

    public static CardView accessMixColorCard(ISOFT_LightingActivity activity) {
        return activity.mixColorCard;
    }

    public static int accessDefaultRadius(ISOFT_LightingActivity activity) {
        return activity.defaultRadius;
    }

    public final void applyOverlay() {
    }

    /**
     * Enabling call lighting requires lighting itself to be on; otherwise the switch is unchecked
     * and nothing is stored.
     */
    public final void enableCall(boolean isEnable) {
        isNotification = false;
        Log.i("onCheckedChanged", "onCheckedChanged: switchEnableCall" + isEnable);
        if (isEnable) {
            if (!prefsHelper.isLightingEnabled()) {
                switchEnableCall.setChecked(false);
                return;
            }
            // Without notification access it returns with the stored setting unchanged; a later
            // result with code 501 resolves the switch.
            if (!LockPrefs.checkNotificationAccess(ISOFT_LightingActivity.this)) {
                return;
            }
            prefsHelper.setCallEnabled(true);
        } else {
            prefsHelper.setCallEnabled(false);
        }
    }

    /**
     * Follows the same gating as enableCall, and also shows notificationLayout only when
     * notification lighting ends up enabled.
     */
    public final void enableNotification(boolean isEnable) {
        isNotification = true;
        if (!isEnable) {
            notificationLayout.setVisibility(View.GONE);
            prefsHelper.setNotificationEnabled(false);
        } else {
            if (!prefsHelper.isLightingEnabled()) {
                notificationLayout.setVisibility(View.GONE);
                switchEnableNotification.setChecked(false);
                return;
            }
            if (!LockPrefs.checkNotificationAccess(ISOFT_LightingActivity.this)) {
                return;
            }
            notificationLayout.setVisibility(View.VISIBLE);
            prefsHelper.setNotificationEnabled(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For 505, missing notification access turns off both switches and both stored flags
        // together.
        if (requestCode == 505) {
            if (!LockPrefs.checkNotificationAccess(ISOFT_LightingActivity.this)) {
                switchEnableNotification.setChecked(false);
                switchEnableCall.setChecked(false);
                prefsHelper.setCallEnabled(false);
                prefsHelper.setNotificationEnabled(false);
            }
        }

        // For 501, the switch is set first so the UI matches, then the enable method reruns its
        // checks; enableNotification(true) still unchecks the switch if lighting is off.
        if (requestCode == 501) {
            if (isNotification) {
                if (LockPrefs.checkNotificationAccess(ISOFT_LightingActivity.this)) {
                    switchEnableNotification.setChecked(true);
                    enableNotification(true);
                } else {
                    switchEnableNotification.setChecked(false);
                    enableNotification(false);
                }
            } else {
                if (LockPrefs.checkNotificationAccess(ISOFT_LightingActivity.this)) {
                    switchEnableCall.setChecked(true);
                    enableCall(true);
                } else {
                    switchEnableCall.setChecked(false);
                    enableCall(false);
                }
            }
        }

        // Takes the new count from the "Count" extra, defaulting to 0, only on RESULT_OK with data
        // present.
        if (requestCode == 563 && resultCode == Activity.RESULT_OK && data != null) {
            selectedAppsCount.setText("(" + data.getIntExtra("Count", 0) + " apps selected)");
        }
        // Overlay permission is rechecked only on API 23+, where Settings.canDrawOverlays exists;
        // the main switch follows the outcome.
        if (requestCode == this.requestCode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(context)) {
                applyOverlay();
                switchEnable.setChecked(true);
            } else {
                switchEnable.setChecked(false);
            }
        }
    }
}
