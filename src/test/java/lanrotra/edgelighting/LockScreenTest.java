package lanrotra.edgelighting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import core.data.store.prefs.LockPrefs;

import android.animation.ValueAnimator;
import android.animation.AnimatorListenerAdapter;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.BroadcastReceiver;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.graphics.ColorUtils;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.drabelio.lockscreen.ISOFT_LockscreenActivity;
import com.drabelio.lockscreen.ISOFT_LockscreenService;
import com.drabelio.lockscreen.ISOFT_LockscreenViewService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSettings;

import app.lockscreen.helper.LockscreenSettings;
import edge.lighting.EdgeLightingView;
import edge.lighting.KeyguardHelper;
import edge.lighting.LockscreenManager;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private Application app;
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The static singletons and the static handler outlive a single test; they are cleared so
        // each test starts from nothing.
        LockscreenManager.instance = null;
        KeyguardHelper.instance = null;
        LockscreenSettings.instance = null;
        ISOFT_LockscreenActivity.handler = null;
        LockPrefs.sharedPreferences = null;
        // Frames (layout, animators) run only as the clock is advanced; otherwise idle() runs
        // every animator to its end at once. Overlay windows are drawn (and so animate) only
        // when marked visible.
        ShadowChoreographer.setPaused(true);
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
    }

    @After
    public void tearDown() {
        // Undoes the window property and the zone change made by the clock test; otherwise they
        // would carry into later tests.
        System.clearProperty("robolectric.areWindowsMarkedVisible");
        TimeZone.setDefault(zone);
    }

    private SharedPreferences lockPrefs() {
        return app.getSharedPreferences("LOCKSCREEN", 0);
    }

    private Intent nextService() {
        return shadowOf(app).getNextStartedService();
    }

    // Steps the clock in frames, so posted work and animations run as time passes.
    private void idle(int millis) {
        // Each step is 10 ms: idle(50) runs five frames, and a value that is not a multiple of 10
        // rounds up to the next step.
        for (int t = 0; t < millis; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    // Job 8, first half: the lock button's call starts the service; screen off opens the lock
    // activity, which starts the overlay service and closes itself.
    @Test
    public void screenOffOpensLockActivity() {
        LockscreenManager.getInstance(app).startLockscreenService();
        assertEquals(ISOFT_LockscreenService.class.getName(), nextService().getComponent().getClassName());
        // A controller start passes a non-null intent, which opens the lock activity at once.
        Robolectric.buildService(ISOFT_LockscreenService.class).create().startCommand(0, 1);
        assertEquals(ISOFT_LockscreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The screen-off receiver registered by the service launches the lock activity again.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(50);
        Intent launched = shadowOf(app).getNextStartedActivity();
        assertEquals(ISOFT_LockscreenActivity.class.getName(), launched.getComponent().getClassName());

        // Built from the launched intent so the activity sees what the service sent.
        ActivityController<ISOFT_LockscreenActivity> controller = Robolectric.buildActivity(ISOFT_LockscreenActivity.class, launched).setup();
        ISOFT_LockscreenActivity activity = controller.get();
        idle(50);
        assertTrue(activity.isFinishing());
        assertEquals(ISOFT_LockscreenViewService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        // ISSOFTKEY is written while the activity runs.
        assertTrue(lockPrefs().contains("ISSOFTKEY"));

        // Once destroyed, the activity stops listening to the call state.
        controller.destroy();
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Same listener object, now with LISTEN_NONE: unregistered rather than replaced.
        assertEquals(activity.phoneStateListener, shadowOf(telephony).getListener());
        assertEquals(PhoneStateListener.LISTEN_NONE, shadowOf(telephony).getEventFlags());
    }

    // Rules of the screen-off path: no launch during a call, none on a sticky restart (null intent).
    @Test
    public void noLaunchDuringCallOrStickyRestart() {
        // Points LockPrefs at the LOCKSCREEN file before the service reads it.
        LockPrefs.sharedPreferences = lockPrefs();
        ISOFT_LockscreenService service = Robolectric.buildService(ISOFT_LockscreenService.class).create().get();
        // A null intent, as on a sticky restart, launches nothing.
        service.onStartCommand(null, 0, 1);
        assertNull(shadowOf(app).getNextStartedActivity());

        // A ringing call blocks the launch on screen off.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(50);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // Starts with the lock off disable the keyguard through one lock, which turning the lock on
    // enables again; destroying the service unregisters its screen-off receiver.
    @Test
    public void keyguardLockAndReceiverAreReleased() {
        LockPrefs.sharedPreferences = lockPrefs();
        ServiceController<ISOFT_LockscreenService> controller = Robolectric.buildService(ISOFT_LockscreenService.class).create().startCommand(0, 1);
        // Held so the check below proves that this same lock is enabled again, not a new one.
        KeyguardManager.KeyguardLock first = controller.get().keyguardLock;
        assertFalse(shadowOf(first).isEnabled());
        // Second start with ISLOCK still off; the lock from the first start must stay the one that
        // is enabled later.
        controller.startCommand(0, 2);
        lockPrefs().edit().putBoolean("ISLOCK", true).commit();
        controller.startCommand(0, 3);
        assertTrue(shadowOf(first).isEnabled());
        controller.destroy();
        // No receiver is left for screen off once the service is destroyed.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_OFF)).isEmpty());
    }

    private ISOFT_LockscreenViewService startLockView(boolean overlay) {
        lockPrefs().edit().putBoolean("ISLOCK", true).commit();
        // False makes the view wait for the secure-state subject instead of attaching.
        ShadowSettings.setCanDrawOverlays(overlay);
        return Robolectric.buildService(ISOFT_LockscreenViewService.class).create().startCommand(0, 1).get();
    }

    private String now(String format) {
        return DateFormat.format(format, Calendar.getInstance()).toString();
    }

    // Job 8, second half: the overlay lock view with clock, date, shimmer and edge lighting.
    @Test
    public void lockViewShowsClockDateShimmerAndEdgeLighting() {
        // A zone where it is now 15 o'clock, so the 24- and 12-hour clocks differ.
        int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The offset makes local time 15 o'clock: UTC hour 10 gives GMT+05:00, and hour 20 gives
        // GMT+19:00 (20 + 19 = 39, which is 15).
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+%02d:00", (39 - hour) % 24)));
        // The 24-hour format is set first, so timeText starts as HH:mm.
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
        ISOFT_LockscreenViewService service = startLockView(true);
        idle(100);
        assertTrue(service.lockScreenView.isAttachedToWindow());
        // Without a secure keyguard the window shows over the keyguard and takes no focus.
        int shown = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // Masked so other flags the window carries do not matter.
        assertEquals(shown, service.lockParams.flags & shown);
        assertEquals(now("HH:mm"), service.timeText.getText().toString());
        assertEquals(now("MMMM dd, EEEE"), service.dateText.getText().toString());
        assertTrue(service.shimmerText.isShimmering());
        assertNotNull(service.edgeLightingView);
        assertTrue(service.edgeLightingView.isAttachedToWindow());

        // The clock reposts itself each second and follows the 12/24-hour setting.
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "12");
        // One second lets the clock's next repost read the new 12-hour setting.
        idle(1000);
        assertEquals(now("hh:mm"), service.timeText.getText().toString());

        // Destroying the service takes the lock screen down.
        View lockView = service.lockScreenView;
        service.onDestroy();
        // Removal is posted, so one frame runs before the check.
        idle(10);
        assertFalse(lockView.isAttachedToWindow());
    }

    // A second start while locked (a second screen-off) replaces the edge view and keeps it shown.
    @Test
    public void secondStartKeepsOneEdgeView() {
        ISOFT_LockscreenViewService service = startLockView(true);
        idle(100);
        EdgeLightingView first = service.edgeLightingView;
        // Same as a second screen-off while the lock is shown.
        service.onStartCommand(new Intent(), 0, 2);
        idle(100);
        assertFalse(first.isAttachedToWindow());
        assertNotNull(service.edgeLightingView);
        assertTrue(service.edgeLightingView.isAttachedToWindow());
    }

    private void touch(ISOFT_LockscreenViewService service, int action, float x) {
        long t = SystemClock.uptimeMillis();
        // y is 10 and meta state is 0; only x matters for the slide.
        MotionEvent event = MotionEvent.obtain(t, t, action, x, 10, 0);
        service.touchListener.onTouch(service.foregroundLayout, event);
        event.recycle();
    }

    // Slide to unlock: below half the screen the layout snaps back; past half it unlocks.
    @Test
    public void slidePastHalfUnlocks() {
        ISOFT_LockscreenViewService service = startLockView(true);
        idle(50);
        // Set only after layout, hence the idle above.
        int half = service.halfScreenWidth;
        assertTrue(half > 0);
        touch(service, MotionEvent.ACTION_DOWN, 0);
        touch(service, MotionEvent.ACTION_MOVE, half - 1);
        // While moving, the layout follows the finger's x.
        assertEquals(half - 1, service.foregroundLayout.getX(), 0);
        touch(service, MotionEvent.ACTION_UP, half - 1);
        // 400 ms covers the snap-back animation.
        idle(400);
        assertEquals(0, service.foregroundLayout.getX(), 0);
        assertNotNull(service.lockScreenView);

        assertNotNull(service.edgeLightingView);
        touch(service, MotionEvent.ACTION_DOWN, 0);
        touch(service, MotionEvent.ACTION_MOVE, half + 1);
        touch(service, MotionEvent.ACTION_UP, half + 1);
        // Past half, the edge view goes at once on release, and the lock view only after the
        // unlock animation.
        assertNull(service.edgeLightingView);
        idle(400);
        assertNull(service.lockScreenView);
    }

    // Without overlay permission the view waits for the subject: false does nothing, true shows it,
    // also after a second start while waiting.
    @Test
    public void lockViewWaitsForOverlayAnswer() {
        ISOFT_LockscreenViewService service = startLockView(false);
        idle(50);
        // Without overlay permission the view is created but not attached.
        assertFalse(service.lockScreenView.isAttachedToWindow());
        KeyguardHelper.getInstance(service).getSecureState().onNext(false);
        idle(50);
        assertFalse(service.lockScreenView.isAttachedToWindow());
        service.onStartCommand(new Intent(), 0, 2);
        idle(50);
        // Both waiting starts answer; an error there goes to the thread's handler, not the test.
        List<Throwable> errors = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> errors.add(e));
        KeyguardHelper.getInstance(service).getSecureState().onNext(true);
        idle(50);
        Thread.currentThread().setUncaughtExceptionHandler(handler);
        // Compared as a string so a failure prints the errors.
        assertEquals("[]", errors.toString());
        assertTrue(service.lockScreenView.isAttachedToWindow());
    }

    // With ISLOCK off nothing is shown, and the flag is created as false.
    @Test
    public void lockOffShowsNothing() {
        ShadowSettings.setCanDrawOverlays(true);
        ISOFT_LockscreenViewService service = Robolectric.buildService(ISOFT_LockscreenViewService.class).create().startCommand(0, 1).get();
        // Reading with default true proves the flag was written as false, not just absent.
        assertFalse(lockPrefs().getBoolean("ISLOCK", true));
        assertNull(service.lockScreenView);
        assertNull(service.edgeLightingView);
    }

    // Job 12: the receiver the manifest names for each broadcast sets ISLOCK and starts the
    // lock service.
    @Test
    public void receiversSetLockAndStartService() throws Exception {
        String[] actions = {Intent.ACTION_BOOT_COMPLETED, "lanrotra.edgelighting.RestartSensor"};
        for (String action : actions) {
            // Resets the statics between actions, since the runner calls setUp only once per test.
            setUp();
            lockPrefs().edit().clear().commit();
            shadowOf(app).clearStartedServices();
            Intent intent = new Intent(action).setPackage(app.getPackageName());
            // Resolved through the manifest, so a receiver missing there fails here; exactly one
            // per action.
            List<ResolveInfo> found = app.getPackageManager().queryBroadcastReceivers(intent, 0);
            assertEquals(action, 1, found.size());
            ((BroadcastReceiver) Class.forName(found.get(0).activityInfo.name).newInstance()).onReceive(app, intent);
            assertTrue(action, lockPrefs().getBoolean("ISLOCK", false));
            Intent started = nextService();
            assertNotNull(action, started);
            assertEquals(ISOFT_LockscreenService.class.getName(), started.getComponent().getClassName());
        }
    }

    private EdgeLightingView edge(boolean endless) {
        // Empty listener and a 0-to-1 animator; endless selects the long repeat count.
        return new EdgeLightingView(app, new AnimatorListenerAdapter() { }, ValueAnimator.ofFloat(0, 1), endless);
    }

    private SharedPreferences.Editor edgePrefs() {
        return app.getSharedPreferences("EdgeLightingPrefrences", 0).edit();
    }

    // Galaxy (type 1) with the saved colour, radius, thickness and speed; mixed vs single colour.
    @Test
    public void galaxyReadsSavedSettings() {
        edgePrefs().putInt("key_current_edge_color", 0xFF00FF00).putInt("key_current_edge_color_2", 0xFF0000FF)
                .putInt("key_current_edge_alpha_color", 100).putInt("key_edge_radius_round", 5)
                .putInt("key_current_edge_thick", 12).putInt("key_current_edge_speed", 1600).commit();
        EdgeLightingView view = edge(false);
        assertEquals(0xFF00FF00, view.lightingColor);
        // Saved radius 5 gives a corner radius of 30; music radius 2 gives 12 further down.
        assertEquals(30f, view.cornerRadius, 0);
        assertEquals(12f, view.thickness, 0);
        // Saved speed 1600 gives a 400 ms cycle; speed 2000 gives 300 further down.
        assertEquals(400, view.animator.getDuration());
        // 25 repeats when not endless, 150000 when endless.
        assertEquals(25, view.animator.getRepeatCount());
        view.onAnimationUpdate(view.animator);
        assertEquals(ColorUtils.setAlphaComponent(0xFF00FF00, 100), view.gradientColors[0]);
        // With saved alpha 100, slot 2 is black at alpha 130 for a single colour, and the second
        // colour at 160 when mixed.
        assertEquals(ColorUtils.setAlphaComponent(0xFF000000, 130), view.gradientColors[2]);

        edgePrefs().putBoolean("key_edge_mix_color", true).commit();
        view = edge(true);
        assertEquals(150000, view.animator.getRepeatCount());
        view.onAnimationUpdate(view.animator);
        assertEquals(ColorUtils.setAlphaComponent(0xFF0000FF, 160), view.gradientColors[2]);
    }

    // Flashing (type 2): 1 px line, cycle from 1000, saved thickness as the border stroke; mixed
    // colour sweeps the hue; incoming calls repeat forever; contact mode reads its own colour.
    @Test
    public void flashingReadsSavedSettings() {
        edgePrefs().putInt("key_current_edge_lighting_type", 2).putInt("key_current_edge_thick", 7)
                .putInt("key_current_edge_speed", 800).putInt("key_current_edge_contact_color", 0xFF123456)
                .putBoolean("key_edge_mix_color", true).commit();
        EdgeLightingView view = edge(false);
        // Flashing draws a 1 px line; the saved thickness 7 becomes the border stroke, checked
        // below.
        assertEquals(1f, view.thickness, 0);
        // The cycle is 1000 − 800 = 200 ms.
        assertEquals(200, view.animator.getDuration());
        view.animator.setCurrentFraction(0.5f);
        view.onAnimationUpdate(view.animator);
        assertEquals(7, view.strokeThickness);
        // The mixed hue is read back through a static buffer; halfway through the cycle it is 150.
        assertEquals(150f, EdgeLightingView.hueBuffer[0], 0.01f);
        assertEquals(view.border, view.getBackground());

        view.setIsComming(true);
        view.setIsCommingContact(true);
        view.applyPreferences(false);
        // Incoming calls repeat forever; the shadow gives the count actually applied.
        assertEquals(ValueAnimator.INFINITE, shadowOf(view.animator).getActualRepeatCount());
        assertEquals(0xFF123456, view.lightingColor);
    }

    // Music mode reads its own keys; a speed equal to the base cycle leaves the animator as it was.
    @Test
    public void musicKeysAndZeroCycle() {
        edgePrefs().putInt("key_current_music_color", 0xFFAABBCC).putInt("key_current_music_round_radius", 2)
                .putInt("key_current_music_speed", 1000).putInt("key_current_edge_speed", 2000).commit();
        EdgeLightingView view = edge(false);
        // Edge speed 2000 gives 300 ms.
        assertEquals(300, view.animator.getDuration());
        view.setPlayMusic(true);
        view.applyPreferences(false);
        assertEquals(0xFFAABBCC, view.lightingColor);
        assertEquals(12f, view.cornerRadius, 0);
        // Music mode uses type 2.
        assertEquals(2, view.lightingType);
        // Music speed 1000 equals the base cycle, so 1000 − 1000 = 0 and the 300 ms from the edge
        // speed stays.
        assertEquals(300, view.animator.getDuration());
    }
}
