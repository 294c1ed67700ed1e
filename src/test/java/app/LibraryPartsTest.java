/*
 * Drives the library classes through their public calls under Robolectric: the safe-parcel
 * MeasurementBundleParcel, the key-indexed PositionedParcel, the advertising-id stub's
 * asInterface, the bundle receiver reached over binder, ClientInitTask's failure logging,
 * MediaView's delegation to an AdComponentViewApi, and PrefReader's package-prefixed preference
 * keys. Each test builds its own inputs. setUp only fetches the application and clears ShadowLog,
 * so the log check sees lines from its own test alone.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.MediaView;
import com.facebook.ads.internal.api.AdComponentView;
import com.facebook.ads.internal.api.AdComponentViewApi;
import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.ads.binder.BinderProxyBase;
import app.ads.identifier.AdvertisingIdProxy;
import app.ads.identifier.AdvertisingIdStub;
import app.measurement.bundle.ClientInitTask;
import app.measurement.bundle.MeasurementBundleParcel;
import app.measurement.bundle.MeasurementClient;
import app.measurement.bundle.ParcelUtil;
import app.parcel.PositionedParcel;
import app.wallpaper.PrefReader;
import lanrotra.edgelighting.ISOFT_BorderlightWallpaperService;

/** Job 13: the library parts of the first commit, each driven through its public call. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    /**
     * RECEIVER is the interface token BundleCallback checks; AD_ID serves as a token that does not
     * match it.
     */
    private static final String RECEIVER = "com.google.android.gms.measurement.api.internal.IBundleReceiver";
    private static final String AD_ID = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowLog.clear();
    }

    /**
     * One string under "k" lets a round trip be checked by reading that single key back.
     */
    private static Bundle bundle(String value) {
        Bundle b = new Bundle();
        b.putString("k", value);
        return b;
    }

    /**
     * Rewinds first, because writing leaves the position at the end and CREATOR reads from the
     * current position.
     */
    private static MeasurementBundleParcel read(Parcel p) {
        p.setDataPosition(0);
        return MeasurementBundleParcel.CREATOR.createFromParcel(p);
    }

    @Test
    public void measurementParcelRoundTripsSkipsUnknownFieldsAndRefusesShortObject() {
        Parcel p = Parcel.obtain();
        new MeasurementBundleParcel(13001L, 42L, true, "pkg", "app", "tok", bundle("v")).writeToParcel(p, 0);
        MeasurementBundleParcel r = read(p);
        assertEquals(13001L, r.timeMillis);
        assertEquals(42L, r.elapsedMillis);
        assertTrue(r.enabled);
        assertEquals("pkg", r.packageName);
        assertEquals("app", r.appId);
        assertEquals("tok", r.token);
        assertEquals("v", r.extras.getString("k"));
        // After reading, the position equals the data size, so the reader consumed exactly what
        // was written and left no trailing bytes.
        assertEquals(p.dataSize(), p.dataPosition());

        // A field id the reader does not know is skipped; the known fields around it still read.
        Parcel q = Parcel.obtain();
        // Writes a header and then fields with ids 1, 99 and 5 out of order; finishObjectHeader
        // fills in the object's size at the end.
        int h = SafeParcelWriter.beginObjectHeader(q);
        SafeParcelWriter.writeLong(q, 1, 7L);
        SafeParcelWriter.writeString(q, 99, "unknown", false);
        SafeParcelWriter.writeString(q, 5, "app", false);
        SafeParcelWriter.finishObjectHeader(q, h);
        r = read(q);
        assertEquals(7L, r.timeMillis);
        assertEquals("app", r.appId);
        // Fields never written keep their defaults, 0 for the long and null for the string.
        assertEquals(0L, r.elapsedMillis);
        assertNull(r.packageName);

        // An object header whose size is shorter than its fields is refused.
        p.setDataPosition(4);
        // Offset 4 is the size word that follows the header word. Setting it to 4 makes the object
        // far shorter than the seven fields written, so reading runs past its declared end and is
        // refused.
        p.writeInt(4);
        assertThrows(SafeParcelReader.ParseException.class, () -> read(p));
        p.recycle();
        q.recycle();
    }

    @Test
    public void positionedParcelReadsKeyedFieldsBack() {
        Parcel p = Parcel.obtain();
        // Writes into an empty parcel. writeIntField takes the value first and the key second, so
        // 7 goes under key 1 and 9 under key 2.
        PositionedParcel w = new PositionedParcel(p, 0, 0, "");
        w.writeIntField(7, 1);
        w.writeIntField(9, 2);
        // beginKey and patchLength enclose a field written straight to the underlying parcel, so
        // raw Parcel writes can sit inside a keyed field.
        w.beginKey(3);
        p.writeParcelable(bundle("v"), 0);
        w.patchLength();

        // The reader covers everything from 0 up to the position the writer reached.
        PositionedParcel r = new PositionedParcel(p, 0, p.dataPosition(), "");
        assertEquals(7, r.readIntIfPresent(-1, 1));
        assertEquals(9, r.readIntIfPresent(-1, 2));
        Bundle b = r.readParcelableIfPresent(null, 3);
        assertEquals("v", b.getString("k"));
        // Key 4 was never written, so the default -1 comes back.
        assertEquals(-1, r.readIntIfPresent(-1, 4));
        p.recycle();
    }

    @Test
    public void advertisingIdAsInterfacePicksLocalProxyOrNull() {
        // A local stub is returned as itself, a plain Binder is wrapped in an AdvertisingIdProxy
        // that keeps that binder, and null maps to null.
        AdvertisingIdStub local = new AdvertisingIdStub() { };
        assertSame(local, AdvertisingIdStub.asInterface(local));

        Binder remote = new Binder();
        Object proxy = AdvertisingIdStub.asInterface(remote);
        assertTrue(proxy instanceof AdvertisingIdProxy);
        assertSame(remote, ((AdvertisingIdProxy) proxy).asBinder());

        assertNull(AdvertisingIdStub.asInterface(null));
    }

    @Test
    public void bundleReceiverTransactionOneReachesCallbackThroughProxy() throws Exception {
        MeasurementClient.BundleCallback cb = new MeasurementClient.BundleCallback();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The interface token is written first because the stub checks it before reading the
        // bundle.
        data.writeInterfaceToken(RECEIVER);
        ParcelUtil.writeParcelable(data, bundle("v"));
        data.setDataPosition(0);
        // Code 1 stores the bundle in cb.bundle and reports the transaction as handled.
        assertTrue(cb.transact(1, data, reply, 0));
        assertEquals("v", cb.bundle.getString("k"));
        // Other codes are not handled.
        data.setDataPosition(0);
        assertFalse(cb.transact(2, data, reply, 0));
        data.recycle();
        reply.recycle();

        // The same call made through BinderProxyBase: token first, reply read without error.
        MeasurementClient.BundleCallback cb2 = new MeasurementClient.BundleCallback();
        // createRequestParcel writes the token, and transactAndRead sends the request and returns
        // the reply, which the caller must recycle.
        BinderProxyBase proxy = new BinderProxyBase(cb2, RECEIVER);
        Parcel req = proxy.createRequestParcel();
        ParcelUtil.writeParcelable(req, bundle("w"));
        proxy.transactAndRead(1, req).recycle();
        assertEquals("w", cb2.bundle.getString("k"));

        // A request under another descriptor is refused by the stub.
        BinderProxyBase wrong = new BinderProxyBase(cb2, AD_ID);
        Parcel bad = wrong.createRequestParcel();
        // The token under AD_ID does not match what BundleCallback expects, so the transaction
        // fails with a SecurityException.
        assertThrows(SecurityException.class, () -> wrong.transactAndRead(1, bad));

        // An exception the service writes into the reply is rethrown to the caller.
        Binder failing = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel d, Parcel r, int flags) {
                // Writes an exception into the reply in place of a result, which transactAndRead
                // turns back into the same exception type.
                r.writeException(new IllegalStateException("remote"));
                return true;
            }
        };
        BinderProxyBase toFailing = new BinderProxyBase(failing, RECEIVER);
        Parcel req2 = toFailing.createRequestParcel();
        assertThrows(IllegalStateException.class, () -> toFailing.transactAndRead(1, req2));
    }

    @Test
    public void clientInitTaskLogsConnectFailureWithoutThrowing() {
        // "FA" is the tag the client logs under; the loop below reads logs by that tag.
        MeasurementClient client = new MeasurementClient("FA");
        // In this environment the connection fails. execute() does not throw: service stays null
        // and a warning is logged.
        new ClientInitTask(client, app, "app", "tok", new Bundle()).execute();
        assertNull(client.service);
        boolean warned = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) {
            // The |= means any one matching WARN line among the tag's logs is enough to pass.
            warned |= item.type == Log.WARN && "Failed to connect to measurement client.".equals(item.msg);
        }
        assertTrue(warned);
    }

    @Test
    public void adComponentViewDelegatesOnlyAfterSingleAttach() {
        final List<String> calls = new ArrayList<>();
        // Each callback records its call, so order and arguments can be compared as one joined
        // string.
        final AdComponentViewApi api = new AdComponentViewApi() {
            public void onAttachedToView(AdComponentView v, AdComponentViewParentApi parent) {
                calls.add("attached:" + (parent != null));
            }
            public void onAttachedToWindow() { calls.add("window"); }
            public void onDetachedFromWindow() { calls.add("detached"); }
            public void onMeasure(int w, int h) { calls.add("measure:" + w + "x" + h); }
            public void onVisibilityChanged(View v, int visibility) { calls.add("visibility"); }
            public void onWindowFocusChanged(boolean focus) { calls.add("focus:" + focus); }
            public void setLayoutParams(ViewGroup.LayoutParams params) { calls.add("params"); }
        };
        MediaView view = new MediaView(app);
        FrameLayout.LayoutParams before = new FrameLayout.LayoutParams(10, 10);
        // Before an API is attached, setLayoutParams acts on the view itself and nothing reaches
        // the recorder.
        view.setLayoutParams(before);
        assertSame(before, view.getLayoutParams());
        assertTrue(calls.isEmpty());

        // Attaching fires onAttachedToView with a non-null parent, and the calls that follow go to
        // the api. The view's own params stay as before because the later setLayoutParams goes
        // only to the api.
        view.attachAdComponentViewApi(() -> api);
        view.setLayoutParams(new FrameLayout.LayoutParams(20, 20));
        view.onMeasure(3, 4);
        view.onWindowFocusChanged(true);
        assertEquals("[attached:true, params, measure:3x4, focus:true]", calls.toString());
        assertSame(before, view.getLayoutParams());

        // A second attach on the same view is rejected.
        assertThrows(IllegalStateException.class, () -> view.attachAdComponentViewApi(() -> api));
    }

    @Test
    public void prefReaderBuildsPackageKeys() {
        // The arguments after the first are joined in order, "k" + 3 + "_" + 5, giving "k3_5".
        assertEquals("k3_5", PrefReader.formatCompositeKey(2, "k", 3, "_", 5));

        ISOFT_BorderlightWallpaperService service = Robolectric.setupService(ISOFT_BorderlightWallpaperService.class);
        String pkg = service.getPackageName();
        SharedPreferences prefs = service.getSharedPreferences(pkg, 0);
        // The key is the package name plus a suffix, in the preferences file named after the
        // package. commit() is synchronous, so the reads below see the value.
        prefs.edit().putInt(pkg + ".bordersize", 33).commit();
        // ".bordersize" was stored and returns 33; ".cyclespeed" was not, so the default 20 is
        // returned.
        assertEquals(33, PrefReader.getPackagePrefInt(service, new StringBuilder(), ".bordersize", prefs, 20));
        assertEquals(20, PrefReader.getPackagePrefInt(service, new StringBuilder(), ".cyclespeed", prefs, 20));
        // The result is true only when the package name plus the suffix equals the given key.
        assertTrue(PrefReader.isPackageKeyEqual(service, new StringBuilder(), ".bordersize", pkg + ".bordersize"));
        assertFalse(PrefReader.isPackageKeyEqual(service, new StringBuilder(), ".cyclespeed", pkg + ".bordersize"));
    }
}
