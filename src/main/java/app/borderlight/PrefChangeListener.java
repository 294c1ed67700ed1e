package app.borderlight;

import android.content.SharedPreferences;
import android.graphics.Color;

import app.wallpaper.PrefReader;

import lanrotra.edgelighting.ISOFT_BorderlightWallpaperService;

/**
 * Pushes each changed preference into the engine's cached fields, so the engine never rereads
 * preferences while drawing. Each branch returns after its first match, so one change updates only
 * one field.
 */
public class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final ISOFT_BorderlightWallpaperService.WallpaperEngine wallpaper;

    public PrefChangeListener(ISOFT_BorderlightWallpaperService.WallpaperEngine wallpaperEngine) {
        this.wallpaper = wallpaperEngine;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Keys are the package name plus a suffix, so only changes under this package's prefixed
        // keys are handled. A key that matches no branch falls through and is ignored.
        if (PrefReader.isPackageKeyEqual(this.wallpaper.service, new StringBuilder(), ".imagevisibilitylocked", key)) {
            ISOFT_BorderlightWallpaperService.WallpaperEngine wallpaperEngine = this.wallpaper;
            // The defaults passed here apply only when the key is absent. They should agree with
            // whatever the engine uses on first load, or the look changes when a setting is first
            // touched.
            wallpaperEngine.imageVisibilityLocked = PrefReader.getPackagePrefInt(wallpaperEngine.service, new StringBuilder(), ".imagevisibilitylocked", sharedPreferences, 50);
            return;
        }
        ISOFT_BorderlightWallpaperService.WallpaperEngine wallpaperEngine2 = this.wallpaper;
        if (PrefReader.isPackageKeyEqual(wallpaperEngine2.service, new StringBuilder(), ".imagevisibilityunlocked", key)) {
            ISOFT_BorderlightWallpaperService.WallpaperEngine wallpaperEngine3 = this.wallpaper;
            wallpaperEngine3.imageVisibilityUnlocked = PrefReader.getPackagePrefInt(wallpaperEngine3.service, new StringBuilder(), ".imagevisibilityunlocked", sharedPreferences, 50);
            return;
        }
        ISOFT_BorderlightWallpaperService.WallpaperEngine wallpaperEngine4 = this.wallpaper;
        if (PrefReader.isPackageKeyEqual(wallpaperEngine4.service, new StringBuilder(), ".bordersize", key)) {
            wallpaperEngine4.borderSize = PrefReader.getPackagePrefInt(wallpaperEngine4.service, new StringBuilder(), ".bordersize", sharedPreferences, 20);
            return;
        }
        ISOFT_BorderlightWallpaperService.WallpaperEngine wallpaperEngine5 = this.wallpaper;
        if (PrefReader.isPackageKeyEqual(wallpaperEngine5.service, new StringBuilder(), ".bordersizelockscreen", key)) {
            wallpaperEngine5.borderSizeLockscreen = PrefReader.getPackagePrefInt(wallpaperEngine5.service, new StringBuilder(), ".bordersizelockscreen", sharedPreferences, 20);
            return;
        }
        ISOFT_BorderlightWallpaperService.WallpaperEngine wallpaperEngine6 = this.wallpaper;
        if (PrefReader.isPackageKeyEqual(wallpaperEngine6.service, new StringBuilder(), ".imagedesaturationlocked", key)) {
            wallpaperEngine6.desaturationLocked = PrefReader.getPackagePrefInt(wallpaperEngine6.service, new StringBuilder(), ".imagedesaturationlocked", sharedPreferences, 50);
            return;
        }
        ISOFT_BorderlightWallpaperService.WallpaperEngine wallpaperEngine7 = this.wallpaper;
        if (PrefReader.isPackageKeyEqual(wallpaperEngine7.service, new StringBuilder(), ".imagedesaturationunlocked", key)) {
            wallpaperEngine7.desaturationUnlocked = PrefReader.getPackagePrefInt(wallpaperEngine7.service, new StringBuilder(), ".imagedesaturationunlocked", sharedPreferences, 50);
            return;
        }
        ISOFT_BorderlightWallpaperService.WallpaperEngine wallpaperEngine8 = this.wallpaper;
        if (PrefReader.isPackageKeyEqual(wallpaperEngine8.service, new StringBuilder(), ".cyclespeed", key)) {
            wallpaperEngine8.cycleSpeed = PrefReader.getPackagePrefInt(wallpaperEngine8.service, new StringBuilder(), ".cyclespeed", sharedPreferences, 10);
            return;
        }
        ISOFT_BorderlightWallpaperService.WallpaperEngine wallpaperEngine9 = this.wallpaper;
        // Colors are read straight from preferences because they are stored as packed ARGB ints.
        // The default for color 1 is fully transparent.
        if (PrefReader.isPackageKeyEqual(wallpaperEngine9.service, new StringBuilder(), ".color.1", key)) {
            wallpaperEngine9.color1 = sharedPreferences.getInt(wallpaperEngine9.service.getPackageName() + ".color.1", Color.parseColor("#00000000"));
            // Storing the int alone does nothing visible. applyColors must run after the field is
            // set so the engine rebuilds from all four current colors.
            ISOFT_BorderlightWallpaperService.WallpaperEngine.applyColors(wallpaperEngine9);
            return;
        }
        ISOFT_BorderlightWallpaperService.WallpaperEngine wallpaperEngine10 = this.wallpaper;
        if (PrefReader.isPackageKeyEqual(wallpaperEngine10.service, new StringBuilder(), ".color.2", key)) {
            wallpaperEngine10.color2 = sharedPreferences.getInt(wallpaperEngine10.service.getPackageName() + ".color.2", Color.parseColor("#ff7373"));
            ISOFT_BorderlightWallpaperService.WallpaperEngine.applyColors(wallpaperEngine10);
            return;
        }
        ISOFT_BorderlightWallpaperService.WallpaperEngine wallpaperEngine11 = this.wallpaper;
        if (PrefReader.isPackageKeyEqual(wallpaperEngine11.service, new StringBuilder(), ".color.3", key)) {
            wallpaperEngine11.color3 = sharedPreferences.getInt(wallpaperEngine11.service.getPackageName() + ".color.3", Color.parseColor("#4141d8"));
            ISOFT_BorderlightWallpaperService.WallpaperEngine.applyColors(wallpaperEngine11);
            return;
        }
        ISOFT_BorderlightWallpaperService.WallpaperEngine wallpaperEngine12 = this.wallpaper;
        if (PrefReader.isPackageKeyEqual(wallpaperEngine12.service, new StringBuilder(), ".color.4", key)) {
            wallpaperEngine12.color4 = sharedPreferences.getInt(wallpaperEngine12.service.getPackageName() + ".color.4", Color.parseColor("#ff4cff"));
            ISOFT_BorderlightWallpaperService.WallpaperEngine.applyColors(wallpaperEngine12);
            return;
        }
        ISOFT_BorderlightWallpaperService.WallpaperEngine wallpaperEngine13 = this.wallpaper;
        // Blur is stored on the service rather than the engine, so every engine of this service
        // sees the new value.
        if (PrefReader.isPackageKeyEqual(wallpaperEngine13.service, new StringBuilder(), ".blur", key)) {
            ISOFT_BorderlightWallpaperService service = wallpaperEngine13.service;
            service.blur = PrefReader.getPackagePrefInt(service, new StringBuilder(), ".blur", sharedPreferences, 0);
            // Removing the refresh before posting it keeps at most one pending refresh, even when
            // settings change in quick succession.
            ISOFT_BorderlightWallpaperService.WallpaperEngine.getHandler(wallpaperEngine13).removeCallbacks(ISOFT_BorderlightWallpaperService.WallpaperEngine.getRefreshRunnable(wallpaperEngine13));
            ISOFT_BorderlightWallpaperService.WallpaperEngine.getHandler(wallpaperEngine13).post(ISOFT_BorderlightWallpaperService.WallpaperEngine.getRefreshRunnable(wallpaperEngine13));
            return;
        }
        ISOFT_BorderlightWallpaperService.WallpaperEngine wallpaperEngine14 = this.wallpaper;
        // notch and corner settings are handed to the engine under this listener's lock
        if (PrefReader.isPackageKeyEqual(wallpaperEngine14.service, new StringBuilder(), ".enablenotch", key)) {
            // Notch enabling takes the same lock as the geometry keys below, so the two paths
            // never hand changes to the engine at the same time.
            synchronized (this) {
                ISOFT_BorderlightWallpaperService.WallpaperEngine.onUnhandledChange(this.wallpaper);
            }
            return;
        }
        ISOFT_BorderlightWallpaperService.WallpaperEngine wallpaperEngine15 = this.wallpaper;
        // All corner and notch dimensions share one path because any of them changes the same
        // border outline.
        if (PrefReader.isPackageKeyEqual(wallpaperEngine15.service, new StringBuilder(), ".radiustop", key) || PrefReader.isPackageKeyEqual(wallpaperEngine15.service, new StringBuilder(), ".radiusbottom", key) || PrefReader.isPackageKeyEqual(wallpaperEngine15.service, new StringBuilder(), ".notchwidth", key) || PrefReader.isPackageKeyEqual(wallpaperEngine15.service, new StringBuilder(), ".notchheight", key) || PrefReader.isPackageKeyEqual(wallpaperEngine15.service, new StringBuilder(), ".notchradiustop", key) || PrefReader.isPackageKeyEqual(wallpaperEngine15.service, new StringBuilder(), ".notchradiusbottom", key) || PrefReader.isPackageKeyEqual(wallpaperEngine15.service, new StringBuilder(), ".notchfullnessbottom", key)) {
            synchronized (this) {
                ISOFT_BorderlightWallpaperService.WallpaperEngine.onUnhandledChange(this.wallpaper);
            }
            return;
        }
        ISOFT_BorderlightWallpaperService.WallpaperEngine wallpaperEngine16 = this.wallpaper;
        // This key works as a one-shot flag. Setting it to true asks for a refresh, and the
        // listener then clears it.
        if (PrefReader.isPackageKeyEqual(wallpaperEngine16.service, new StringBuilder(), ".hasnewimage", key)) {
            SharedPreferences prefs = ISOFT_BorderlightWallpaperService.WallpaperEngine.getPrefs(wallpaperEngine16);
            // Writing false below fires this listener again. This check makes that second call do
            // nothing, so there is no refresh loop.
            if (prefs.getBoolean(this.wallpaper.service.getPackageName() + ".hasnewimage", false)) {
                SharedPreferences.Editor edit = ISOFT_BorderlightWallpaperService.WallpaperEngine.getPrefs(this.wallpaper).edit();
                StringBuilder sb = new StringBuilder();
                sb.append(this.wallpaper.service.getPackageName());
                sb.append(".hasnewimage");
                // apply() writes asynchronously, so the refresh posted next may run before the
                // flag is persisted.
                edit.putBoolean(sb.toString(), false).apply();
                ISOFT_BorderlightWallpaperService.WallpaperEngine.getHandler(this.wallpaper).removeCallbacks(ISOFT_BorderlightWallpaperService.WallpaperEngine.getRefreshRunnable(this.wallpaper));
                ISOFT_BorderlightWallpaperService.WallpaperEngine.getHandler(this.wallpaper).post(ISOFT_BorderlightWallpaperService.WallpaperEngine.getRefreshRunnable(this.wallpaper));
                return;
            }
            return;
        }
    }
}
