/*
 * Robolectric tests for the border and video live wallpapers, driven through their real screens.
 * Each test builds activities or wallpaper services, triggers clicks through adapter item views or
 * listener objects, and then reads the results back from two SharedPreferences files and from the
 * next intent each activity started. The border engine draws into a FakeHolder bitmap, so tests
 * sample single pixels at chosen coordinates. Animation time is advanced by idling the paused main
 * looper. The video engine is checked through ShadowMediaPlayer's state and volume. setUp clears
 * the two static fields that hold the current video selection, because tests and activities write
 * them and they would otherwise carry a pick from one test into the next.
 */
package lanrotra.edgelighting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.widget.CheckBox;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import app.borderlight.ColorPresetClickListener;
import app.borderlight.ThemeClickListener;
import app.borderlight.ColorPresetThumbnailAdapter;
import app.borderlight.NotchThemeThumbnailAdapter;
import app.borderlight.VideoAdapter;
import lanrotra.edgelighting.ISOFT_BorderlightWallpaperService.WallpaperEngine;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
    /**
     * P serves three purposes: it is the package expected in preview intents, the name of the
     * border preferences file, and the prefix of every border preference key.
     */
    private static final String P = "lanrotra.edgelighting";
    private static final int RED = Color.RED, BLUE = Color.BLUE;

    private Context app;

    /**
     * Clearing the selection matters for the tests that expect the "Please Select Wallpaper"
     * toast; a video picked in an earlier test would make those calls succeed instead.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        VideoAdapter.selectedVideo = null;
        ISOFT_List_Video_Activity.activity = null;
    }

    /**
     * Advances the main looper's clock by ms and runs every posted runnable that falls due in that
     * window; idle(0) runs only what is due now.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE, and this is the same file that the preset screens and the
     * border engine use.
     */
    private SharedPreferences borderPrefs() {
        return app.getSharedPreferences(P, 0);
    }

    private SharedPreferences videoPrefs() {
        return app.getSharedPreferences(ISOFT_VideoLiveWallpaper.PREFS_NAME, 0);
    }

    /** A surface whose frames land in one 720x1280 bitmap. */
    static class FakeHolder implements SurfaceHolder {
        /**
         * Every lockCanvas wraps this one bitmap, so each frame paints over the last, and a pixel
         * read always shows the latest frame.
         */
        final Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        /**
         * Counts posted frames, which lets tests tell whether the engine is still redrawing.
         */
        int frames;
        public Canvas lockCanvas() { return new Canvas(bitmap); }
        public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        public void unlockCanvasAndPost(Canvas canvas) { frames++; }
        /**
         * Callbacks are dropped; instead, the tests call the engine's surface methods directly.
         */
        public void addCallback(Callback callback) { }
        public void removeCallback(Callback callback) { }
        public boolean isCreating() { return false; }
        public void setType(int type) { }
        public void setFixedSize(int width, int height) { }
        public void setSizeFromLayout() { }
        public void setFormat(int format) { }
        public void setKeepScreenOn(boolean screenOn) { }
        public Surface getSurface() { return null; }
        /**
         * The reported frame matches the bitmap size, so the engine's geometry lines up with the
         * pixels sampled.
         */
        public Rect getSurfaceFrame() { return new Rect(0, 0, 720, 1280); }
        /**
         * Returns a packed ARGB int, which can be compared directly with Color constants.
         */
        int at(int x, int y) { return bitmap.getPixel(x, y); }
    }

    /**
     * Checks for the system "change live wallpaper" intent whose component extra names the given
     * service class in package P.
     */
    private static void assertPreview(Intent started, Class<?> service) {
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.getAction());
        ComponentName c = started.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(service.getName(), c.getClassName());
        assertEquals(P, c.getPackageName());
    }

    /**
     * A missing key reads as 0, which differs from every colour passed in here, since they all
     * carry a full alpha byte.
     */
    private void assertColours(int c1, int c2, int c3, int c4) {
        SharedPreferences p = borderPrefs();
        assertEquals(c1, p.getInt(P + ".color.1", 0));
        assertEquals(c2, p.getInt(P + ".color.2", 0));
        assertEquals(c3, p.getInt(P + ".color.3", 0));
        assertEquals(c4, p.getInt(P + ".color.4", 0));
    }

    // Job 9: a tapped preset on either screen stores its four colours and opens the border preview.
    @Test
    public void presetTapStoresColoursAndOpensBorderPreview() {
        ISOFT_SettingActivity s = Robolectric.buildActivity(ISOFT_SettingActivity.class).setup().get();
        // The grid has 50 presets, indexed 0 to 49.
        assertEquals(50, s.gridview.getAdapter().getCount());
        assertEquals("00.png", s.thumbNames[0]);
        // getView builds a fresh item view for position 7 without laying out the grid, and
        // clicking its thumbnail runs the same listener a user tap would.
        s.gridview.getAdapter().getView(7, null, s.gridview).findViewById(R.id.thumbnail1).performClick();
        assertColours(Color.parseColor("#3c1cff"), Color.parseColor("#ff0100"), Color.parseColor("#a4f300"), Color.BLACK);
        assertPreview(shadowOf(s).getNextStartedActivity(), ISOFT_BorderlightWallpaperService.class);

        // The notch screen writes to the same border preferences file, so its values overwrite
        // those stored by preset 7.
        ISOFT_SettingActivity_notch n = Robolectric.buildActivity(ISOFT_SettingActivity_notch.class).setup().get();
        assertEquals(50, n.gridview.getAdapter().getCount());
        // Presets from 8 on store colour 4 through PrefReader.applyColorNotch.
        n.gridview.getAdapter().getView(12, null, n.gridview).findViewById(R.id.thumbnail1).performClick();
        assertColours(Color.parseColor("#1482ff"), Color.parseColor("#ff1482"), Color.parseColor("#67ca10"), Color.parseColor("#7210ca"));
        assertPreview(shadowOf(n).getNextStartedActivity(), ISOFT_BorderlightWallpaperService.class);
    }

    // Preset colours per index: PrefReader.applyColor's slot 4 on the border screen; an index past
    // the presets (either screen) or below them stores nothing and opens nothing.
    @Test
    public void presetIndexChoosesColoursAndOutOfRangeDoesNothing() {
        ISOFT_SettingActivity s = Robolectric.buildActivity(ISOFT_SettingActivity.class).setup().get();
        ColorPresetThumbnailAdapter a1 = (ColorPresetThumbnailAdapter) s.gridview.getAdapter();
        // Index 50 is one past the last preset. The view argument is passed as null.
        new ColorPresetClickListener(a1, 50).onClick(null);
        ISOFT_SettingActivity_notch n = Robolectric.buildActivity(ISOFT_SettingActivity_notch.class).setup().get();
        NotchThemeThumbnailAdapter a2 = (NotchThemeThumbnailAdapter) n.gridview.getAdapter();
        new ThemeClickListener(a2, 50).onClick(null);
        new ThemeClickListener(a2, -1).onClick(null);
        // An empty file proves that none of the three out-of-range clicks wrote any key, not even
        // one of the four.
        assertTrue(borderPrefs().getAll().isEmpty());
        assertNull(shadowOf(s).getNextStartedActivity());
        assertNull(shadowOf(n).getNextStartedActivity());

        // On the border screen, preset 8 fills slot 4 with a colour rather than black.
        new ColorPresetClickListener(a1, 8).onClick(null);
        assertColours(Color.parseColor("#ee4345"), Color.parseColor("#c8ae55"), Color.parseColor("#acdb20"), Color.parseColor("#c0c152"));
    }

    /**
     * setupService runs the service's onCreate before an engine is taken. The engine is given the
     * 720x1280 surface and made visible, and idle(0) runs whatever draw is already due, so the
     * caller can read pixels straight away.
     */
    private WallpaperEngine borderEngine(FakeHolder h) {
        WallpaperEngine e = (WallpaperEngine) Robolectric.setupService(ISOFT_BorderlightWallpaperService.class).onCreateEngine();
        e.onSurfaceChanged(h, 0, 720, 1280);
        e.onVisibilityChanged(true);
        idle(0);
        return e;
    }

    /**
     * commit writes before returning, so an engine built afterwards reads these values on its
     * first load.
     */
    private void putColours(int border, int background) {
        borderPrefs().edit().putInt(P + ".color.1", border).putInt(P + ".color.2", border)
                .putInt(P + ".color.3", border).putInt(P + ".color.4", background).commit();
    }

    // Job 10: the engine draws colour 4 with a rounded border of the saved colours, redraws while
    // visible and stops when hidden.
    @Test
    public void borderWallpaperDrawsSavedColours() {
        putColours(RED, BLUE);
        FakeHolder h = new FakeHolder();
        WallpaperEngine e = borderEngine(h);
        assertEquals(BLUE, h.at(360, 640));
        // Points 5 px in from each edge fall inside the border.
        assertEquals(RED, h.at(5, 640));
        assertEquals(RED, h.at(715, 640));
        assertEquals(RED, h.at(360, 5));
        assertEquals(RED, h.at(360, 1275));
        // At mid-height the border covers x=5 but stops before x=25.
        assertEquals(BLUE, h.at(25, 640));
        assertEquals(BLUE, h.at(2, 2)); // rounded corner (radiustop 60)
        int frames = h.frames;
        idle(200);
        // 200 ms of looper time gives at least four more frames, so the engine keeps redrawing
        // while visible.
        assertTrue(h.frames >= frames + 4);
        e.onVisibilityChanged(false);
        frames = h.frames;
        idle(200);
        // Once hidden, the same 200 ms adds no frames at all.
        assertEquals(frames, h.frames);
    }

    // PrefChangeListener: a changed key reaches the running engine (colours, sizes, outline keys),
    // and the lock-screen border size applies while the keyguard is locked.
    @Test
    public void changedKeyReachesRunningEngine() {
        putColours(RED, BLUE);
        FakeHolder h = new FakeHolder();
        WallpaperEngine e = borderEngine(h);
        SharedPreferences p = borderPrefs();
        p.edit().putInt(P + ".color.1", 1).apply();
        p.edit().putInt(P + ".color.2", 2).apply();
        p.edit().putInt(P + ".color.3", 3).apply();
        p.edit().putInt(P + ".color.4", Color.GREEN).apply();
        // The fields change without any idling, so the change listener updates the engine as soon
        // as apply runs.
        assertEquals(1, e.color1);
        assertEquals(2, e.color2);
        assertEquals(3, e.color3);
        assertEquals(Color.GREEN, e.color4);
        // Slots 1 to 3 are reset to red so the later pixel checks have a single known border
        // colour.
        putColours(RED, Color.GREEN);
        idle(50);
        // x=50 shows the new background only after a redraw, which is why idle(50) comes first.
        assertEquals(Color.GREEN, h.at(50, 640));
        assertEquals(RED, h.at(5, 640));
        p.edit().putInt(P + ".bordersize", 60).apply();
        assertEquals(60, e.borderSize);
        idle(50);
        // A 60 px border now covers x=50, while the centre stays background.
        assertEquals(RED, h.at(50, 640));
        assertEquals(Color.GREEN, h.at(360, 640));

        // The corner is still background at this point because the outline keeps its rounded top.
        assertEquals(Color.GREEN, h.at(2, 2));
        p.edit().putInt(P + ".radiustop", 0).apply(); // an outline key rebuilds the outline
        idle(50);
        assertEquals(RED, h.at(2, 2));

        p.edit().putInt(P + ".bordersizelockscreen", 100).apply();
        // Storing the lock-screen size changes the field only. x=90 lies inside a 100 px border
        // but outside the 60 px one, so the red there comes from locking the keyguard.
        assertEquals(100, e.borderSizeLockscreen);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        idle(50);
        assertEquals(RED, h.at(90, 640));
    }

    // The notch flag: .enablenotch true draws a notch at the top centre; turned off, none.
    @Test
    public void notchFlagDrawsNotchAtTopCentre() {
        putColours(RED, BLUE);
        // The flag is committed before the engine exists, so the first frame already includes the
        // notch.
        borderPrefs().edit().putBoolean(P + ".enablenotch", true).commit();
        FakeHolder h = new FakeHolder();
        borderEngine(h);
        assertEquals(RED, h.at(360, 80)); // notch bottom (notchheight 70 below the border line)
        // With the notch on, the top border is interrupted at the centre, while x=100 on the same
        // row stays border.
        assertEquals(BLUE, h.at(360, 5));
        assertEquals(RED, h.at(100, 5));

        borderPrefs().edit().putBoolean(P + ".enablenotch", false).apply();
        idle(50);
        // Once the flag is cleared, the top border is continuous across the centre and the notch
        // area returns to background.
        assertEquals(RED, h.at(360, 5));
        assertEquals(BLUE, h.at(360, 80));
    }

    // Job 11, list: the videos show after the loading dialog; a pick stores its raw uri and opens
    // the video preview. With nothing selected it only asks for a selection.
    @Test
    public void pickingVideoStoresUriAndOpensVideoPreview() {
        ISOFT_List_Video_Activity a = Robolectric.buildActivity(ISOFT_List_Video_Activity.class).setup().get();
        // The loading dialog shows as soon as setup finishes; 2500 ms of looper time is enough for
        // it to close and the grid to fill.
        assertTrue(a.buffer_progressbar.isShowing());
        idle(2500);
        assertFalse(a.buffer_progressbar.isShowing());
        assertEquals(8, a.gridview.getAdapter().getCount());

        // setUp left nothing selected, so this static call only shows a toast and starts nothing.
        ISOFT_List_Video_Activity.applySelectedWallpaper();
        assertEquals("Please Select Wallpaper", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        a.gridview.getAdapter().getView(2, null, a.gridview).findViewById(R.id.thumbnail).performClick();
        // Position 2 stores the raw resource color3 as an android.resource uri, under the key
        // named by R.string.uri.
        assertEquals("android.resource://" + P + "/raw/color3", videoPrefs().getString(a.getString(R.string.uri), null));
        assertPreview(shadowOf(a).getNextStartedActivity(), ISOFT_VideoLiveWallpaper.class);
    }

    // Job 11, wallpaper: the engine loops the stored uri, muted unless audio is on, pauses while
    // hidden, releases on destroy.
    @Test
    public void videoEnginePlaysStoredUri() {
        Uri uri = Uri.parse("android.resource://" + P + "/raw/color3");
        videoPrefs().edit().putString(app.getString(R.string.uri), uri.toString()).commit();
        DataSource ds = DataSource.toDataSource(app, uri);
        // MediaInfo takes a duration of 5000 ms and a preparation delay of 0. Registering it for
        // this data source lets the shadow player prepare and start at once.
        ShadowMediaPlayer.addMediaInfo(ds, new ShadowMediaPlayer.MediaInfo(5000, 0));
        ISOFT_VideoLiveWallpaper.VideoEngine e = (ISOFT_VideoLiveWallpaper.VideoEngine)
                Robolectric.setupService(ISOFT_VideoLiveWallpaper.class).onCreateEngine();
        FakeHolder h = new FakeHolder();
        // onSurfaceCreated alone is enough to start playback; no visibility change is needed
        // first.
        e.onSurfaceCreated(h);
        MediaPlayer mp = e.player;
        ShadowMediaPlayer sp = shadowOf(mp);
        assertEquals(ds, sp.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, sp.getState());
        assertTrue(mp.isLooping());
        // A volume of 0 means the player is muted, because KEY_PLAY_AUDIO has not been set yet.
        assertEquals(0f, sp.getLeftVolume(), 0f);
        e.onVisibilityChanged(false);
        assertEquals(ShadowMediaPlayer.State.PAUSED, sp.getState());
        e.onVisibilityChanged(true);
        assertEquals(ShadowMediaPlayer.State.STARTED, sp.getState());
        e.onSurfaceDestroyed(h);
        assertNull(e.player);
        // Destroying the surface releases the player (END state) and clears the field, so the next
        // surface creation builds a new player.
        assertEquals(ShadowMediaPlayer.State.END, sp.getState());

        videoPrefs().edit().putBoolean(ISOFT_VideoLiveWallpaper.KEY_PLAY_AUDIO, true).commit();
        e.onSurfaceCreated(h);
        // The new player reads the audio flag and plays at full volume, 1.
        assertEquals(1f, shadowOf(e.player).getLeftVolume(), 0f);
    }

    // Job 11, settings screen: each button does its job; "Set wallpaper" takes the video picked
    // in the list; the audio choice is kept on leaving.
    @Test
    public void videoSettingsButtonsDoTheirJobs() {
        ActivityController<ISOFT_VideoLiveWallpaperSettings> c = Robolectric.buildActivity(ISOFT_VideoLiveWallpaperSettings.class).setup();
        ISOFT_VideoLiveWallpaperSettings s = c.get();
        ShadowActivity sa = shadowOf(s);
        AudioManager am = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        SeekBar volume = s.findViewById(R.id.volume);
        // The seek bar's range matches the music stream's maximum volume.
        assertEquals(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume.getMax());
        ((CheckBox) s.findViewById(R.id.play_audio)).setChecked(true);
        volume.setProgress(2);
        // Moving the bar sets the stream volume directly.
        assertEquals(2, am.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Nothing has been picked yet, so the button only shows a toast.
        s.findViewById(R.id.set_wallpaper).performClick();
        assertEquals("Please Select Wallpaper", ShadowToast.getTextOfLatestToast());
        assertNull(sa.getNextStartedActivity());

        s.findViewById(R.id.choose_video).performClick();
        Intent list = sa.getNextStartedActivity();
        assertEquals(ISOFT_List_Video_Activity.class.getName(), list.getComponent().getClassName());
        // The settings screen is paused while the list runs on top of it, then resumed once
        // position 4 has been tapped, matching the back-stack order.
        c.pause();
        ISOFT_List_Video_Activity l = Robolectric.buildActivity(ISOFT_List_Video_Activity.class, list).setup().get();
        idle(2500);
        l.gridview.getAdapter().getView(4, null, l.gridview).findViewById(R.id.thumbnail).performClick();
        c.resume();

        s.findViewById(R.id.pick_file).performClick();
        ShadowActivity.IntentForResult pick = sa.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        assertEquals("video/*", pick.intent.getType());
        Uri file = Uri.parse("content://media/video/7");
        // receiveResult delivers the picked document as onActivityResult would. Its content uri is
        // stored as-is, and the preview opens.
        sa.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file.toString(), videoPrefs().getString(s.getString(R.string.uri), null));
        assertPreview(sa.getNextStartedActivity(), ISOFT_VideoLiveWallpaper.class);

        // "Set wallpaper" now applies the list pick, color5, and replaces the file uri stored
        // above.
        s.findViewById(R.id.set_wallpaper).performClick();
        assertEquals("android.resource://" + P + "/raw/color5", videoPrefs().getString(s.getString(R.string.uri), null));
        assertPreview(sa.getNextStartedActivity(), ISOFT_VideoLiveWallpaper.class);

        c.pause();
        // Pausing the screen saves the checkbox state as KEY_PLAY_AUDIO.
        assertTrue(videoPrefs().getBoolean(ISOFT_VideoLiveWallpaper.KEY_PLAY_AUDIO, false));
        s.findViewById(R.id.back).performClick();
        assertTrue(s.isFinishing());
    }
}
