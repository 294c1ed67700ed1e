/*
 * Keeps a running wallpaper engine in step with its settings. Each preference change is compared,
 * branch by branch, against the package-prefixed setting names, and the first match updates the
 * engine and returns. Number settings are written straight into engine fields. Color changes also
 * call applyColors. Blur and the new-image flag cancel and repost the engine's refresh runnable.
 * Notch and corner geometry changes go to onUnhandledChange. Keys that match no branch are
 * ignored.
 */
package app.borderlight;

import android.content.SharedPreferences;
import android.graphics.Color;

import app.wallpaper.PrefReader;

import lanrotra.edgelighting.ISOFT_BorderlightWallpaperService;

/**
 * Besides the engine it holds no state. Its synchronized blocks lock on this listener, so they
 * only exclude other code that locks the same instance.
 */
public class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Engine whose fields the branches overwrite; its service supplies the package name that
     * prefixes every key.
     */
    public final ISOFT_BorderlightWallpaperService.WallpaperEngine wallpaper;

    public PrefChangeListener(ISOFT_BorderlightWallpaperService.WallpaperEngine wallpaperEngine) {
        this.wallpaper = wallpaperEngine;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (PrefReader.isPackageKeyEqual(this.wallpaper.service, new StringBuilder(), ".imagevisibilitylocked", key)) {
            this.wallpaper.imageVisibilityLocked = PrefReader.getPackagePrefInt(this.wallpaper.service, new StringBuilder(), ".imagevisibilitylocked", sharedPreferences, 50);
            return;
        }
        if (PrefReader.isPackageKeyEqual(this.wallpaper.service, new StringBuilder(), ".imagevisibilityunlocked", key)) {
            this.wallpaper.imageVisibilityUnlocked = PrefReader.getPackagePrefInt(this.wallpaper.service, new StringBuilder(), ".imagevisibilityunlocked", sharedPreferences, 50);
            return;
        }
        if (PrefReader.isPackageKeyEqual(this.wallpaper.service, new StringBuilder(), ".bordersize", key)) {
            this.wallpaper.borderSize = PrefReader.getPackagePrefInt(this.wallpaper.service, new StringBuilder(), ".bordersize", sharedPreferences, 20);
            return;
        }
        if (PrefReader.isPackageKeyEqual(this.wallpaper.service, new StringBuilder(), ".bordersizelockscreen", key)) {
            this.wallpaper.borderSizeLockscreen = PrefReader.getPackagePrefInt(this.wallpaper.service, new StringBuilder(), ".bordersizelockscreen", sharedPreferences, 20);
            return;
        }
        if (PrefReader.isPackageKeyEqual(this.wallpaper.service, new StringBuilder(), ".imagedesaturationlocked", key)) {
            this.wallpaper.desaturationLocked = PrefReader.getPackagePrefInt(this.wallpaper.service, new StringBuilder(), ".imagedesaturationlocked", sharedPreferences, 50);
            return;
        }
        if (PrefReader.isPackageKeyEqual(this.wallpaper.service, new StringBuilder(), ".imagedesaturationunlocked", key)) {
            this.wallpaper.desaturationUnlocked = PrefReader.getPackagePrefInt(this.wallpaper.service, new StringBuilder(), ".imagedesaturationunlocked", sharedPreferences, 50);
            return;
        }
        if (PrefReader.isPackageKeyEqual(this.wallpaper.service, new StringBuilder(), ".cyclespeed", key)) {
            this.wallpaper.cycleSpeed = PrefReader.getPackagePrefInt(this.wallpaper.service, new StringBuilder(), ".cyclespeed", sharedPreferences, 10);
            return;
        }
        if (PrefReader.isPackageKeyEqual(this.wallpaper.service, new StringBuilder(), ".color.1", key)) {
            // Colors are read directly under packageName plus suffix, with a parsed hex default,
            // rather than through PrefReader. A value stored under that key as anything but an int
            // makes getInt throw ClassCastException.
            this.wallpaper.color1 = sharedPreferences.getInt(this.wallpaper.service.getPackageName() + ".color.1", Color.parseColor("#00000000"));
            // applyColors runs after the field is set, so it sees the new color; each of the four
            // color branches ends this way.
            ISOFT_BorderlightWallpaperService.WallpaperEngine.applyColors(this.wallpaper);
            return;
        }
        if (PrefReader.isPackageKeyEqual(this.wallpaper.service, new StringBuilder(), ".color.2", key)) {
            this.wallpaper.color2 = sharedPreferences.getInt(this.wallpaper.service.getPackageName() + ".color.2", Color.parseColor("#ff7373"));
            ISOFT_BorderlightWallpaperService.WallpaperEngine.applyColors(this.wallpaper);
            return;
        }
        if (PrefReader.isPackageKeyEqual(this.wallpaper.service, new StringBuilder(), ".color.3", key)) {
            this.wallpaper.color3 = sharedPreferences.getInt(this.wallpaper.service.getPackageName() + ".color.3", Color.parseColor("#4141d8"));
            ISOFT_BorderlightWallpaperService.WallpaperEngine.applyColors(this.wallpaper);
            return;
        }
        if (PrefReader.isPackageKeyEqual(this.wallpaper.service, new StringBuilder(), ".color.4", key)) {
            this.wallpaper.color4 = sharedPreferences.getInt(this.wallpaper.service.getPackageName() + ".color.4", Color.parseColor("#ff4cff"));
            ISOFT_BorderlightWallpaperService.WallpaperEngine.applyColors(this.wallpaper);
            return;
        }
        if (PrefReader.isPackageKeyEqual(this.wallpaper.service, new StringBuilder(), ".blur", key)) {
            ISOFT_BorderlightWallpaperService service = this.wallpaper.service;
            // Blur is stored on the service rather than on this engine, so it is shared through
            // the service object.
            service.blur = PrefReader.getPackagePrefInt(service, new StringBuilder(), ".blur", sharedPreferences, 0);
            // The refresh runnable is removed before it is posted, so several quick changes still
            // leave only one refresh waiting on the handler.
            ISOFT_BorderlightWallpaperService.WallpaperEngine.getHandler(this.wallpaper).removeCallbacks(ISOFT_BorderlightWallpaperService.WallpaperEngine.getRefreshRunnable(this.wallpaper));
            ISOFT_BorderlightWallpaperService.WallpaperEngine.getHandler(this.wallpaper).post(ISOFT_BorderlightWallpaperService.WallpaperEngine.getRefreshRunnable(this.wallpaper));
            return;
        }
        // notch and corner settings are handed to the engine under this listener's lock
        if (PrefReader.isPackageKeyEqual(this.wallpaper.service, new StringBuilder(), ".enablenotch", key)) {
            synchronized (this) {
                ISOFT_BorderlightWallpaperService.WallpaperEngine.onUnhandledChange(this.wallpaper);
            }
            return;
        }
        // The seven geometry keys take the same path as enablenotch; none of their values is read
        // here.
        if (PrefReader.isPackageKeyEqual(this.wallpaper.service, new StringBuilder(), ".radiustop", key) || PrefReader.isPackageKeyEqual(this.wallpaper.service, new StringBuilder(), ".radiusbottom", key) || PrefReader.isPackageKeyEqual(this.wallpaper.service, new StringBuilder(), ".notchwidth", key) || PrefReader.isPackageKeyEqual(this.wallpaper.service, new StringBuilder(), ".notchheight", key) || PrefReader.isPackageKeyEqual(this.wallpaper.service, new StringBuilder(), ".notchradiustop", key) || PrefReader.isPackageKeyEqual(this.wallpaper.service, new StringBuilder(), ".notchradiusbottom", key) || PrefReader.isPackageKeyEqual(this.wallpaper.service, new StringBuilder(), ".notchfullnessbottom", key)) {
            synchronized (this) {
                ISOFT_BorderlightWallpaperService.WallpaperEngine.onUnhandledChange(this.wallpaper);
            }
            return;
        }
        if (PrefReader.isPackageKeyEqual(this.wallpaper.service, new StringBuilder(), ".hasnewimage", key)) {
            // This flag is read from the engine's own preferences, not from the sharedPreferences
            // argument.
            SharedPreferences prefs = ISOFT_BorderlightWallpaperService.WallpaperEngine.getPrefs(this.wallpaper);
            if (prefs.getBoolean(this.wallpaper.service.getPackageName() + ".hasnewimage", false)) {
                SharedPreferences.Editor edit = ISOFT_BorderlightWallpaperService.WallpaperEngine.getPrefs(this.wallpaper).edit();
                StringBuilder sb = new StringBuilder();
                sb.append(this.wallpaper.service.getPackageName());
                sb.append(".hasnewimage");
                // apply updates memory at once and writes to disk later. If this listener also
                // watches that store, the reset causes one more call, which reads false and
                // returns without refreshing.
                edit.putBoolean(sb.toString(), false).apply();
                // A refresh is queued only when the flag was true, so a change that sets it to
                // false does nothing.
                ISOFT_BorderlightWallpaperService.WallpaperEngine.getHandler(this.wallpaper).removeCallbacks(ISOFT_BorderlightWallpaperService.WallpaperEngine.getRefreshRunnable(this.wallpaper));
                ISOFT_BorderlightWallpaperService.WallpaperEngine.getHandler(this.wallpaper).post(ISOFT_BorderlightWallpaperService.WallpaperEngine.getRefreshRunnable(this.wallpaper));
                return;
            }
            return;
        }
    }
}
