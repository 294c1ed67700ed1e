/*
 * Exercises the launcher hub and the lighting settings screen under Robolectric. Every activity is
 * built with setup() and the main looper is then idled, so work the activity posted has run before
 * any assertion. setUp clears three static singletons, so a subscriber or a cached preferences
 * object from one test does not leak into the next. Settings are checked in the
 * "EdgeLightingPrefrences" file, in the per-package preferences file and in the small "enable" and
 * "enablen" files.
 */
package lanrotra.edgelighting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.drabelio.lockscreen.ISOFT_LockscreenService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

import core.data.store.prefs.LockPrefs;
import edge.lighting.KeyguardHelper;
import edge.lighting.LockscreenManager;
import edge.lighting.PackageDbHelper;
import lanrotra.edgelighting.Splashexitmatrixapps34.activities.Splash_Activity_2;

@RunWith(RobolectricTestRunner.class)
public class LauncherLightingTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // These statics outlive the per-test application; nulling them makes each test start from
        // fresh instances.
        LockscreenManager.instance = null;
        KeyguardHelper.instance = null;
        LockPrefs.sharedPreferences = null;
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, which Robolectric's paused looper leaves
        // pending until this is called.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ISOFT_AppLauncher launcher() {
        ISOFT_AppLauncher a = Robolectric.buildActivity(ISOFT_AppLauncher.class).setup().get();
        idle();
        return a;
    }

    private SharedPreferences edgePrefs() {
        // The file name keeps the app's own spelling; a corrected spelling would open a different,
        // empty file.
        return app.getSharedPreferences("EdgeLightingPrefrences", 0);
    }

    // Job 6: the hub asks for its permissions and overlay access, and each button opens its screen.
    @Test
    public void launcherButtonsOpenTheirScreens() {
        ISOFT_AppLauncher a = launcher();
        ShadowActivity sa = shadowOf(a);
        // Runtime permissions are requested with code 1, and the overlay settings screen is
        // started for a result with code 123.
        assertEquals(1, sa.getLastRequestedPermission().requestCode);
        ShadowActivity.IntentForResult overlay = sa.getNextStartedActivityForResult();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", overlay.intent.getAction());
        assertEquals(123, overlay.requestCode);
        // Cleared so the later assertStarted calls see only the screens the buttons open.
        sa.clearNextStartedActivities();

        SharedPreferences prefs = a.getSharedPreferences(a.getPackageName(), 0);
        String notchKey = a.getPackageName() + ".enablenotch";
        a.notchButton.performClick();
        assertStarted(sa, ISOFT_SettingActivity_notch.class);
        // The notch button sets enablenotch to true, and the magic button later sets it back to
        // false.
        assertTrue(prefs.getBoolean(notchKey, false));
        a.videoButton.performClick();
        assertStarted(sa, ISOFT_VideoLiveWallpaperSettings.class);
        a.magicLockButton.performClick();
        assertStarted(sa, ISOFT_LightingActivity.class);
        a.magicButton.performClick();
        assertStarted(sa, ISOFT_SettingActivity.class);
        assertFalse(prefs.getBoolean(notchKey, true));

        a.onBackPressed();
        assertStarted(sa, Splash_Activity_2.class);
        assertTrue(a.isFinishing());
    }

    /**
     * Idles first because a click may post its activity start. Each call consumes one started
     * intent, so the calls must follow the click order.
     */
    private static void assertStarted(ShadowActivity sa, Class<?> cls) {
        idle();
        Intent next = sa.getNextStartedActivity();
        assertNotNull("nothing started, expected " + cls.getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
    }

    // A listed vendor gets the auto-start dialog once (Allow opens the vendor's screen); others never.
    @Test
    public void autoStartDialogOnceOnListedVendorOnly() {
        // The manufacturer must be set before the launcher is built, since the vendor check runs
        // during setup.
        ShadowBuild.setManufacturer("Xiaomi");
        ISOFT_AppLauncher a = launcher();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The flag is stored when the dialog is shown, and the second launcher below finds it and
        // shows no dialog.
        assertTrue(a.autoStartPrefs.preferences.getBoolean(a.autoStartPrefs.key, false));
        shadowOf(a).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent vendor = shadowOf(a).getNextStartedActivity();
        assertEquals("com.miui.securitycenter", vendor.getComponent().getPackageName());
        assertEquals("com.miui.permcenter.autostart.AutoStartManagementActivity",
                vendor.getComponent().getClassName());

        // After the reset, the latest dialog stays null unless a new one is shown.
        ShadowAlertDialog.reset();
        launcher();
        assertNull("offered again", ShadowAlertDialog.getLatestAlertDialog());

        // Another vendor on a fresh install: no dialog, but the check is still remembered.
        a.autoStartPrefs.preferences.edit().clear().commit();
        ShadowBuild.setManufacturer("Acme");
        // Manufacturer and brand are both set to unlisted values so neither one matches.
        ShadowBuild.setBrand("acme");
        ISOFT_AppLauncher b = launcher();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(b.autoStartPrefs.preferences.getBoolean(b.autoStartPrefs.key, false));
    }

    // The overlay settings result reaches the lock view's subscriber only once the overlay is allowed.
    @Test
    public void overlayResultPushesTrueToSubscriber() {
        ISOFT_AppLauncher a = launcher();
        ShadowActivity.IntentForResult overlay = shadowOf(a).getNextStartedActivityForResult();
        List<Boolean> got = new ArrayList<>();
        // The subscription is made before any result is delivered, so every push is captured in
        // got.
        KeyguardHelper.getInstance(a).getSecureState().subscribe(got::add);

        // The overlay is not allowed yet, so the result pushes nothing.
        shadowOf(a).receiveResult(overlay.intent, Activity.RESULT_CANCELED, null);
        assertTrue(got.isEmpty());

        ShadowSettings.setCanDrawOverlays(true);
        // Code 124 is not the overlay request code 123, so nothing is pushed even though the
        // overlay is now allowed.
        a.onActivityResult(124, Activity.RESULT_OK, null);
        assertTrue("other request code pushed", got.isEmpty());
        // The result code is CANCELED but true is still pushed, because what counts is whether the
        // overlay is allowed, not how the settings screen returned.
        shadowOf(a).receiveResult(overlay.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(1, got.size());
        assertTrue(got.get(0));
    }

    private ISOFT_LightingActivity lighting() {
        ISOFT_LightingActivity l = Robolectric.buildActivity(ISOFT_LightingActivity.class).setup().get();
        idle();
        return l;
    }

    // Job 7: the selected-apps count comes from package_db and the lock button starts the lock screen.
    @Test
    public void lightingCountsSelectedAppsAndLockButtonStartsService() {
        // Inserts two rows with STATUS 0 and one with STATUS 1. The screen reports 2, so the
        // STATUS 1 row is not counted.
        SQLiteDatabase db = new PackageDbHelper(app).getWritableDatabase();
        for (int status : new int[]{0, 0, 1}) {
            ContentValues v = new ContentValues();
            v.put("NAME", "app" + status);
            v.put("PACKAGE", "p.k" + status);
            v.put("STATUS", status);
            db.insert("package_list", null, v);
        }
        // Closed before the activity opens the same database through its own helper.
        db.close();
        ISOFT_LightingActivity l = lighting();
        assertEquals("(2 apps selected)", l.selectedAppsCount.getText().toString());

        l.settingsButton.performClick();
        // The button stores ISLOCK in the "LOCKSCREEN" file and then starts the lock-screen
        // service.
        assertTrue(app.getSharedPreferences("LOCKSCREEN", 0).getBoolean("ISLOCK", false));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ISOFT_LockscreenService.class.getName(), service.getComponent().getClassName());
    }

    // The edge and mix switches and the radios store what EdgeLightingView reads; edge off clears
    // the call and notification lighting.
    @Test
    public void switchesAndRadiosStoreSettings() {
        // Listing this package in enabled_notification_listeners grants notification access up
        // front, so the call and notification switches turn on without a request.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/x.Listener");
        ISOFT_LightingActivity l = lighting();
        SharedPreferences p = edgePrefs();

        l.switchEnable.performClick();
        assertTrue(p.getBoolean("edge_switch_enable", false));
        l.switchMixEnable.performClick();
        assertTrue(p.getBoolean("key_edge_mix_color", false));
        // Turning mix colour on shows the second colour row.
        assertEquals(View.VISIBLE, l.colorLayout2.getVisibility());

        l.flashingRadio.performClick();
        // The flashing radio stores type 2 and the galaxy radio stores type 1.
        assertEquals(2, p.getInt("key_current_edge_lighting_type", 0));
        l.galaxyRadio.performClick();
        assertEquals(1, p.getInt("key_current_edge_lighting_type", 0));

        l.switchEnableCall.performClick();
        l.switchEnableNotification.performClick();
        assertTrue(p.getBoolean("edge_switch_enableCall", false));
        assertTrue(p.getBoolean("edge_switch_enable_notification", false));
        // Turning notification lighting on is mirrored into the separate "enablen" file.
        assertTrue(app.getSharedPreferences("enablen", 0).getBoolean("enablen", false));

        // Turning edge lighting off unchecks both dependent switches and clears their keys in
        // every file that holds them.
        l.switchEnable.performClick();
        assertFalse(p.getBoolean("edge_switch_enable", true));
        assertFalse(l.switchEnableCall.isChecked());
        assertFalse(l.switchEnableNotification.isChecked());
        assertFalse(p.getBoolean("edge_switch_enableCall", true));
        assertFalse(p.getBoolean("edge_switch_enable_notification", true));
        assertFalse(app.getSharedPreferences("enable", 0).getBoolean("enable", true));
        assertFalse(app.getSharedPreferences("enablen", 0).getBoolean("enablen", true));
    }

    // Call and notification lighting need edge lighting on and notification access: without access
    // it is asked for (501) and the result decides; a 505 result without access clears both.
    @Test
    public void callAndNotificationWaitForNotificationAccess() {
        ISOFT_LightingActivity l = lighting();
        ShadowActivity sa = shadowOf(l);
        SharedPreferences p = edgePrefs();

        l.switchEnableCall.performClick();
        // With edge lighting off, the call switch springs back and no access request is made.
        assertFalse("call lighting without edge lighting", l.switchEnableCall.isChecked());
        assertNull(sa.getNextStartedActivityForResult());

        l.switchEnable.performClick();
        l.switchEnableCall.performClick();
        // Turning edge lighting on also writes true to the "enable" file.
        assertTrue(app.getSharedPreferences("enable", 0).getBoolean("enable", false));
        ShadowActivity.IntentForResult ask = sa.getNextStartedActivityForResult();
        // Without notification access, the switch starts request 501 and stores nothing until the
        // result arrives.
        assertEquals(501, ask.requestCode);
        assertFalse(p.contains("edge_switch_enableCall"));

        // Access is granted before the result is delivered, since the result handler checks access
        // rather than the result code.
        Settings.Secure.putString(l.getContentResolver(), "enabled_notification_listeners",
                l.getPackageName() + "/x.Listener");
        sa.receiveResult(ask.intent, Activity.RESULT_OK, null);
        assertTrue(l.switchEnableCall.isChecked());
        assertTrue(p.getBoolean("edge_switch_enableCall", false));

        // Access is removed again so the notification switch has to make its own request.
        Settings.Secure.putString(l.getContentResolver(), "enabled_notification_listeners", "");
        l.switchEnableNotification.performClick();
        ask = sa.getNextStartedActivityForResult();
        assertEquals(501, ask.requestCode);
        assertFalse(p.contains("edge_switch_enable_notification"));
        Settings.Secure.putString(l.getContentResolver(), "enabled_notification_listeners",
                l.getPackageName() + "/x.Listener");
        sa.receiveResult(ask.intent, Activity.RESULT_OK, null);
        assertTrue(l.switchEnableNotification.isChecked());
        assertTrue(p.getBoolean("edge_switch_enable_notification", false));
        assertEquals(View.VISIBLE, l.notificationLayout.getVisibility());

        Settings.Secure.putString(l.getContentResolver(), "enabled_notification_listeners", "");
        // A 505 result while access is missing turns both call and notification lighting off, in
        // the switches and in the stored keys.
        l.onActivityResult(505, Activity.RESULT_CANCELED, null);
        assertFalse(l.switchEnableCall.isChecked());
        assertFalse(l.switchEnableNotification.isChecked());
        assertFalse(p.getBoolean("edge_switch_enableCall", true));
        assertFalse(p.getBoolean("edge_switch_enable_notification", true));
    }

    // Each bar stores its own key when let go; opacity is stored 20 above the bar's value.
    @Test
    public void seekBarsStoreTheirKeysWithOpacityOffset() {
        ISOFT_LightingActivity l = lighting();
        // Each value must be within its bar's maximum, because setProgress clamps it.
        release(l, l.radiusSeekBar, 15);
        release(l, l.thicknessSeekBar, 33);
        release(l, l.speedSeekBar, 1200);
        release(l, l.opacitySeekBar, 100);
        release(l, l.durationSeekBar, 5000);
        SharedPreferences p = edgePrefs();
        assertEquals(15, p.getInt("key_edge_radius_round", -1));
        assertEquals(33, p.getInt("key_current_edge_thick", -1));
        assertEquals(1200, p.getInt("key_current_edge_speed", -1));
        // Opacity 100 is stored as 120.
        assertEquals(120, p.getInt("key_current_edge_alpha_color", -1));
        // Exactly four keys are stored, so the duration bar at 5000 wrote nothing to this file.
        assertEquals(4, p.getAll().size());
    }

    /**
     * setProgress alone stores nothing; the test calls onStopTrackingTouch directly because that
     * is where each bar's value is written.
     */
    private static void release(ISOFT_LightingActivity l, SeekBar bar, int value) {
        bar.setProgress(value);
        l.seekBarChangeListener.onStopTrackingTouch(bar);
    }

    // Colour cards: OK in the picker stores the chosen colour and paints the card; Cancel stores nothing.
    @Test
    public void colourCardsStorePickedColourOnOkOnly() {
        ISOFT_LightingActivity l = lighting();
        SharedPreferences p = edgePrefs();

        pick(l.singleColorCard, 0, 255, 0, DialogInterface.BUTTON_POSITIVE);
        // Red 0, green 255 and blue 0 are packed as ARGB with full alpha, giving 0xff00ff00.
        assertEquals(0xff00ff00, p.getInt("key_current_edge_color", 0));
        assertEquals(0xff00ff00, l.singleColorCard.getCardBackgroundColor().getDefaultColor());

        int before = l.mixColorCard.getCardBackgroundColor().getDefaultColor();
        // Cancel leaves no key behind and the card keeps its previous colour.
        pick(l.mixColorCard, 255, 255, 0, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(p.contains("key_current_edge_color_2"));
        assertEquals(before, l.mixColorCard.getCardBackgroundColor().getDefaultColor());

        pick(l.mixColorCard, 255, 0, 255, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0xffff00ff, p.getInt("key_current_edge_color_2", 0));
        assertEquals(0xffff00ff, l.mixColorCard.getCardBackgroundColor().getDefaultColor());
    }

    private static void pick(View card, int r, int g, int b, int button) {
        card.performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<SeekBar> bars = new ArrayList<>();
        collectBars(dialog.getWindow().getDecorView(), bars);
        // The picker must contain exactly three SeekBars. Taken in tree order, they are red, green
        // and blue.
        assertEquals(3, bars.size());
        bars.get(0).setProgress(r);
        bars.get(1).setProgress(g);
        bars.get(2).setProgress(b);
        dialog.getButton(button).performClick();
        idle();
    }

    /**
     * Depth-first walk of the view tree. A SeekBar is collected and not descended into; other
     * views that are not ViewGroups are skipped.
     */
    private static void collectBars(View v, List<SeekBar> out) {
        if (v instanceof SeekBar) {
            out.add((SeekBar) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectBars(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
