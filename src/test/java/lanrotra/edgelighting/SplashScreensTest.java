/*
 * Robolectric tests driving the splash, more-apps, menu, exit and privacy activities against a
 * local catalogue server, whose address reaches the app through the "catalog.url" system property
 * set in startCatalog and cleared in tearDown. Static state in Splash_Activity1 and
 * PreferenceHelper is reset before each test so no earlier test's load carries over. Lists are
 * cached in preferences with a timestamp: cache plants one and hoursAgo ages it. Background
 * fetches are awaited by polling, which idles the main looper between checks so their posted
 * results land.
 */
package lanrotra.edgelighting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.data.ApiClient;
import app.data.PreferenceHelper;
import app.handlers.PrivacyWebViewClient;
import catalog.CatalogServer;
import lanrotra.edgelighting.Splashexitmatrixapps34.activities.BackActivity;
import lanrotra.edgelighting.Splashexitmatrixapps34.activities.Splash_Activity;
import lanrotra.edgelighting.Splashexitmatrixapps34.activities.Splash_Activity1;
import lanrotra.edgelighting.Splashexitmatrixapps34.activities.Splash_Activity_2;
import lanrotra.edgelighting.Splashexitmatrixapps34.activities.WebActivity;

/** Jobs 1-5 of GAPS.md (splash, more apps, menu, exit, privacy) and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreensTest {
    /**
     * Two entries, so a grid count of 2 means this cached list was used, while the tests expect 6
     * after a fetch from the catalogue server.
     */
    static final String CACHED = "{\"data\":[{\"application_name\":\"A\",\"application_link\":\"market://a\",\"icon\":\"a.png\"},"
            + "{\"application_name\":\"B\",\"application_link\":\"market://b\",\"icon\":\"b.png\"}]}";
    /**
     * One hour in milliseconds: 3600 s × 1000.
     */
    static final long HOUR = 3600_000L;
    /**
     * The three permissions behind request 12, granted together before a start click and also
     * passed as the permission array in onRequestPermissionsResult.
     */
    static final String[] PERMS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_WALLPAPER};

    /**
     * Stays null unless a test starts the catalogue; catalogueClientFailures nulls it after
     * stopping it itself.
     */
    CatalogServer server;
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // These static fields outlive one activity, so they are cleared here; otherwise dataLoaded
        // or a held context from an earlier test would skip or change loading.
        Splash_Activity1.dataLoaded = false;
        PreferenceHelper.instance = null;
        PreferenceHelper.appContext = null;
    }

    @After
    public void tearDown() {
        // The null check covers tests that never start a server and the one that stops it early.
        if (server != null) server.stop();
        // Cleared so a later test does not point the app at a stopped server or at port 9.
        System.clearProperty("catalog.url");
    }

    void startCatalog() throws Exception {
        server = CatalogServer.start(0);
        // The trailing slash matters: the app appends relative paths, as privacyLoadsPolicyPage
        // shows with privacy.html.
        System.setProperty("catalog.url", "http://127.0.0.1:" + server.port() + "/");
    }

    SharedPreferences listPrefs() {
        // The list cache lives in preferences named after the app name string, not the
        // package-named file that holds "gm".
        return app.getSharedPreferences(app.getString(R.string.app_name), 0);
    }

    void cache(String json, String time) {
        // commit writes synchronously, so the values are in place before the next activity is
        // built and reads them.
        listPrefs().edit().putString("splash1_json", json).putString("time_of_get_app_splash", time).commit();
    }

    static String hoursAgo(double h) {
        // Uses the same pattern the cache time is parsed back with; for example hoursAgo(5.5)
        // subtracts 19,800,000 ms from now.
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - (long) (h * HOUR)));
    }

    void offline() {
        // A null active network reads as offline, so no fetch is attempted.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static Splash_Activity1 moreApps() {
        return Robolectric.buildActivity(Splash_Activity1.class).setup().get();
    }

    static int shown(Splash_Activity1 a) {
        // -1 separates no adapter set at all (nothing shown) from an empty adapter.
        ListAdapter adapter = a.mainGrid.getAdapter();
        return adapter == null ? -1 : adapter.getCount();
    }

    /** Runs posted main-thread work until done holds; background threads deliver meanwhile. */
    static void await(Callable<Boolean> done) throws Exception {
        // 15 s deadline; past it the loop fails with "timed out" instead of hanging.
        long end = System.currentTimeMillis() + 15000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The sleep lets HTTP threads finish; idle then runs whatever they posted to the main
            // looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String started(android.app.Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Null both when nothing was started and for implicit intents such as market links. Each
        // call consumes one started intent, so a second call checks no further activity was
        // started.
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }

    // Job 1: first launch fetches the list once, stores it, and opens the more-apps screen after 6 s.
    @Test
    public void splashFetchesListAndOpensMoreApps() throws Exception {
        startCatalog();
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // "gm" becomes "1" when the first fetch starts.
        assertEquals("1", app.getSharedPreferences(app.getPackageName(), 0).getString("gm", ""));
        // "Color Notes" is not in CACHED, so its presence proves the server's list was stored.
        await(() -> listPrefs().getString("splash1_json", "").contains("Color Notes"));
        assertFalse(listPrefs().getString("time_of_get_app_splash", "").isEmpty());
        // Eight seconds runs past the 6 s delay before the more-apps screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(Splash_Activity1.class.getName(), started(splash));
        assertNull(started(splash));
        assertTrue(splash.isFinishing());
    }

    // Job 2: the grid shows the catalogue's apps; app, privacy and start buttons open their screens.
    @Test
    public void moreAppsListsCatalogueAndOpensScreens() throws Exception {
        startCatalog();
        Splash_Activity1 a = moreApps();
        // Six is the size of the catalogue server's list.
        await(() -> shown(a) == 6);
        assertTrue(Splash_Activity1.dataLoaded);
        // Position 1 is the second app; its link opens as ACTION_VIEW on a market URL.
        a.mainGrid.performItemClick(null, 1, 1);
        Intent link = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("market://details?id=example.catalog.squarepuzzle", link.getDataString());
        a.findViewById(R.id.llpolicy).performClick();
        assertEquals(WebActivity.class.getName(), started(a));
        // Granted first so the start click opens the menu instead of asking for permissions.
        shadowOf(app).grantPermissions(PERMS);
        a.findViewById(R.id.strathere).performClick();
        assertEquals(Splash_Activity_2.class.getName(), started(a));
    }

    // Job 3: the menu shows the banner once the native ad fails, asks for storage, and create opens the launcher.
    @Test
    public void menuShowsBannerAndCreateOpensLauncher() {
        Splash_Activity_2 m = Robolectric.buildActivity(Splash_Activity_2.class).setup().get();
        // Idling lets the native ad's failure arrive and reveal the banner.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, m.findViewById(R.id.banner_layout).getVisibility());
        // The menu asks for storage with request code 13, distinct from 12 on the more-apps
        // screen.
        assertEquals(13, shadowOf(m).getLastRequestedPermission().requestCode);
        m.findViewById(R.id.create).performClick();
        assertEquals(ISOFT_AppLauncher.class.getName(), started(m));
    }

    // Job 4: back on the loaded more-apps screen opens the exit screen; its dialog lists the exit apps.
    @Test
    public void backOpensExitScreenWithHomeAndExit() throws Exception {
        startCatalog();
        // A fresh cache loads the screen at once, so back opens the exit screen; in
        // offlineDoubleBackPress back only arms a double press instead.
        cache(CACHED, hoursAgo(0));
        Splash_Activity1 a = moreApps();
        a.onBackPressed();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BackActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());

        BackActivity b = Robolectric.buildActivity(BackActivity.class, next).setup().get();
        await(() -> b.exitDialog.isShowing());
        assertSame(b.exitDialog, ShadowDialog.getLatestDialog());
        // The exit dialog lists three apps, fetched and stored under exit_json.
        assertEquals(3, b.appListView.getAdapter().getCount());
        assertTrue(listPrefs().getString("exit_json", "").contains("Sky Compass"));
        b.homeButton.performClick();
        assertFalse(b.exitDialog.isShowing());
        assertEquals(Splash_Activity1.class.getName(), started(b));

        // Built without an intent; its exit button finishes it rather than opening the more-apps
        // screen.
        BackActivity c = Robolectric.buildActivity(BackActivity.class).setup().get();
        await(() -> c.exitDialog.isShowing());
        c.exitButton.performClick();
        assertTrue(c.isFinishing());
    }

    // Job 5: the privacy screen loads the privacy page beside the catalogue through its own client.
    @Test
    public void privacyLoadsPolicyPage() {
        // Nothing listens on port 9; only the URL handed to the WebView is checked.
        System.setProperty("catalog.url", "http://127.0.0.1:9/");
        WebActivity w = Robolectric.buildActivity(WebActivity.class).setup().get();
        assertEquals("http://127.0.0.1:9/privacy.html", shadowOf(w.webView).getLastLoadedUrl());
        assertTrue(shadowOf(w.webView).getWebViewClient() instanceof PrivacyWebViewClient);
        // A link that no app handles is ignored.
        shadowOf(app).checkActivities(true);
        assertTrue(shadowOf(w.webView).getWebViewClient().shouldOverrideUrlLoading(w.webView, "nohandler:page"));
    }

    // "gm": "" -> "0" on the first launch (offline: no fetch), "1" when the fetch starts, never again after.
    @Test
    public void splashGmStatesFetchOnce() {
        int[] fetches = {0};
        // The executor only counts tasks and never runs them, so fetches counts fetch launches and
        // no network work happens.
        ShadowPausedAsyncTask.overrideExecutor(r -> fetches[0]++);
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), 0);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept to restore the online state after the offline launch.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        offline();
        Robolectric.buildActivity(Splash_Activity.class).setup();
        assertEquals("0", prefs.getString("gm", ""));
        assertEquals(0, fetches[0]);
        // Going online after "0" still allows one fetch; the third launch sees "1" and fetches
        // nothing.
        shadowOf(cm).setActiveNetworkInfo(online);
        Robolectric.buildActivity(Splash_Activity.class).setup();
        assertEquals("1", prefs.getString("gm", ""));
        assertEquals(1, fetches[0]);
        Robolectric.buildActivity(Splash_Activity.class).setup();
        assertEquals("1", prefs.getString("gm", ""));
        assertEquals(1, fetches[0]);
    }

    // checkSplashTime: a list under 6 h old or with an unparseable time is used; an older one is refetched.
    @Test
    public void cachedListUsedUnderSixHours() throws Exception {
        startCatalog();
        // 5.5 h is under 6 h, so the two cached apps show at once without waiting.
        cache(CACHED, hoursAgo(5.5));
        assertEquals(2, shown(moreApps()));
        // An unparseable time is treated as fresh, not as expired.
        cache(CACHED, "not a time");
        assertEquals(2, shown(moreApps()));
        cache(CACHED, hoursAgo(7));
        Splash_Activity1 stale = moreApps();
        await(() -> shown(stale) == 6);
        Date fetched = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").parse(listPrefs().getString("time_of_get_app_splash", ""));
        // The refetch stored a new timestamp less than an hour old.
        assertTrue(fetched.getTime() > System.currentTimeMillis() - HOUR);
    }

    // loadAppsFromJson: an empty list is fetched once; a broken list shows nothing but keeps the click listener.
    @Test
    public void emptyListFetchesAndParseErrorShowsNothing() throws Exception {
        startCatalog();
        // An empty but fresh list still triggers a fetch and sets loadFailed.
        cache("{\"data\":[]}", hoursAgo(0));
        Splash_Activity1 empty = moreApps();
        await(() -> shown(empty) == 6);
        assertTrue(empty.loadFailed);

        // Reset because the first activity set the static flag.
        Splash_Activity1.dataLoaded = false;
        // Truncated JSON makes parsing fail, so no adapter is set.
        cache("{\"data\":", hoursAgo(0));
        Splash_Activity1 broken = moreApps();
        assertEquals(-1, shown(broken));
        assertFalse(Splash_Activity1.dataLoaded);
        assertNotNull(broken.mainGrid.getOnItemClickListener());
    }

    // Request 12: start asks for the three permissions; a denial shows the rationale dialog or the settings toast.
    @Test
    public void permissionDenialsOfRequest12() {
        cache(CACHED, hoursAgo(0));
        Splash_Activity1 a = moreApps();
        a.findViewById(R.id.strathere).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(12, asked.requestCode);
        assertEquals(3, asked.requestedPermissions.length);
        assertNull(started(a));

        // Short names keep the grant arrays readable.
        int G = PackageManager.PERMISSION_GRANTED, D = PackageManager.PERMISSION_DENIED;
        // An empty result array, as for a cancelled request, must show nothing, like the
        // all-granted case after it.
        a.onRequestPermissionsResult(12, PERMS, new int[0]);
        a.onRequestPermissionsResult(12, PERMS, new int[]{G, G, G});
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A denial without a rationale shows the settings toast and no dialog.
        a.onRequestPermissionsResult(12, PERMS, new int[]{G, G, D});
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // With a rationale due for the denied read permission, the dialog shows instead; the toast
        // count stays at the one from before.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        a.onRequestPermissionsResult(12, PERMS, new int[]{G, D, G});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Permission required for this app", shadowOf(dialog).getMessage().toString());
        assertEquals(1, ShadowToast.shownToastCount());
        // The positive button asks again, giving a new request object with code 12.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(asked, shadowOf(a).getLastRequestedPermission());
        assertEquals(12, shadowOf(a).getLastRequestedPermission().requestCode);
    }

    // Offline back: the cached list shows; the first press arms, the reset clears it after 2 s, two quick presses finish.
    @Test
    public void offlineDoubleBackPress() {
        offline();
        // A stale list is still shown offline, since no refetch can run.
        cache(CACHED, hoursAgo(7));
        Splash_Activity1 a = moreApps();
        assertEquals(2, shown(a));
        a.onBackPressed();
        assertTrue(a.backPressedOnce);
        assertFalse(a.isFinishing());
        assertNull(started(a));
        // Two seconds runs the posted reset that clears the first press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(a.backPressedOnce);
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    // ApiClient failure path: a 404 and a stopped server reach onFailure with the code.
    @Test
    public void catalogueClientFailures() throws Exception {
        startCatalog();
        // got[0] holds the outcome, got[1] the code passed to onFailure.
        Object[] got = new Object[2];
        ApiClient.ResponseCallback cb = new ApiClient.ResponseCallback() {
            public void onSuccess(int code, String content) {
                got[0] = "success";
            }

            public void onFailure(int code, String content) {
                got[0] = "failure";
                got[1] = code;
            }
        };
        // An unknown path on a running server answers 404.
        ApiClient.request("", "no/such/list", false, cb);
        await(() -> got[0] != null);
        assertArrayEquals(new Object[]{"failure", 404}, got);

        // With the server stopped the connection fails and onFailure gets code 0; nulling it stops
        // tearDown stopping it again.
        server.stop();
        server = null;
        got[0] = null;
        ApiClient.request("", "splash_35/lanrotra.edgelighting", false, cb);
        await(() -> got[0] != null);
        assertArrayEquals(new Object[]{"failure", 0}, got);
    }
}
