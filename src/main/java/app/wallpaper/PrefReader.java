/*
 * Static helpers for string building, logging, preference reads, color saving and binder calls,
 * each a short fixed sequence of calls. Several append to a caller's StringBuilder, so its
 * capacity or earlier content comes from the caller. The preference helpers put a
 * WallpaperService's package name in front of a suffix. Two color helpers parse a color string,
 * save it into a numbered slot of a settings activity, and return a new wallpaper service object.
 * The binder helpers either read an interface from a parcel and recycle it, or write one into a
 * request parcel and send it.
 */
package app.wallpaper;

import core.data.store.prefs.LockPrefs;
import a.b.h.h.Ga;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.service.wallpaper.WallpaperService;
import android.util.Log;

import c.c.b.a.e.a.Eu;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.concurrent.Executor;

import org.xmlpull.v1.XmlPullParser;

import app.ads.binder.BinderProxyBase;
import app.measurement.bundle.ParcelUtil;

import lanrotra.edgelighting.ISOFT_BorderlightWallpaperService;
import lanrotra.edgelighting.ISOFT_SettingActivity;
import lanrotra.edgelighting.ISOFT_SettingActivity_notch;

public class PrefReader {

    /**
     * Adds the length of obj's string form to val. A null obj counts as "null", which is four
     * characters.
     */
    public static int addStringLength(Object obj, int val) {
        return String.valueOf(obj).length() + val;
    }

    /**
     * Returns the builder's whole content, including anything already in it.
     */
    public static String appendIdentifier(Ga ga, StringBuilder sb) {
        sb.append(ga.i());
        return sb.toString();
    }

    /**
     * Appends the parser's position description, then str, and returns all of the builder's text.
     */
    public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder sb, String str) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    public static ISOFT_BorderlightWallpaperService applyColor(String color, ISOFT_SettingActivity activity, int slot) {
        // Color.parseColor throws IllegalArgumentException for an unrecognized color string,
        // before anything is saved.
        activity.saveColor(slot, Color.parseColor(color));
        return new ISOFT_BorderlightWallpaperService();
    }

    public static ISOFT_BorderlightWallpaperService applyColorNotch(String color, ISOFT_SettingActivity_notch activity, int slot) {
        // Same steps as applyColor, but for the notch settings activity.
        activity.saveColor(slot, Color.parseColor(color));
        return new ISOFT_BorderlightWallpaperService();
    }

    public static StringBuilder buildStringBuilder(int i, String str, String str2, String str3, String str4) {
        // i is only the starting capacity; the builder grows if the four strings need more room.
        StringBuilder sb = new StringBuilder(i);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb;
    }

    public static IObjectWrapper readBinderInterface(Parcel parcel) {
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled after the binder is read, so the caller must not use it
        // afterwards.
        parcel.recycle();
        return asInterface;
    }

    public static Eu createRegistered(Object obj, Executor executor, String str) {
        Eu eu = new Eu(obj, executor);
        // Registers the new instance under the name str before returning it.
        LockPrefs.register(eu, str);
        return eu;
    }

    public static String formatCompositeKey(int i, String str, int i2, String str2, int i3) {
        // For example, (0, "a", 1, "_", 2) gives "a1_2".
        StringBuilder sb = new StringBuilder(i);
        sb.append(str);
        sb.append(i2);
        sb.append(str2);
        sb.append(i3);
        return sb.toString();
    }

    public static String formatKey(int i, String str, int i2) {
        StringBuilder sb = new StringBuilder(i);
        sb.append(str);
        sb.append(i2);
        return sb.toString();
    }

    public static String concatObject(String str, Object obj) {
        return str + obj;
    }

    public static String concatThree(String str, Object obj, String str2) {
        return str + obj + str2;
    }

    public static void logVerbose(String message, Object value, String tag) {
        Log.v(tag, message + value);
    }

    public static String concatStrings(String str, String str2) {
        return str + str2;
    }

    /**
     * The key is the package name directly followed by suffix, with no separator. sb is appended
     * to, so reusing it builds a longer key.
     */
    public static int getPackagePrefInt(WallpaperService service, StringBuilder sb, String suffix, SharedPreferences sharedPreferences, int defaultValue) {
        sb.append(service.getPackageName());
        sb.append(suffix);
        // A key with no stored value yields defaultValue.
        return sharedPreferences.getInt(sb.toString(), defaultValue);
    }

    public static boolean isPackageKeyEqual(WallpaperService service, StringBuilder sb, String suffix, String key) {
        sb.append(service.getPackageName());
        sb.append(suffix);
        // Builds the key the same way as getPackagePrefInt. key must be non-null because equals is
        // called on it.
        return key.equals(sb.toString());
    }

    public static StringBuilder newStringBuilder(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        return sb;
    }

    public static RemoteException remoteError(String str, Throwable th) {
        // Logs str and th, then returns a new RemoteException with no message; the caller decides
        // whether to throw it.
        LockPrefs.logError(str, th);
        return new RemoteException();
    }

    public static void transactInterface(BinderProxyBase proxy, IInterface iInterface, int i) throws RemoteException {
        Parcel parcel = proxy.createRequestParcel();
        // Writes the interface into a request parcel from proxy, then sends it with transaction
        // code i through transactAndRead.
        ParcelUtil.writeInterface(parcel, iInterface);
        proxy.transactAndRead(i, parcel);
    }
}
