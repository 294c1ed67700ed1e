/*
 * Turns a tap on one theme thumbnail into a saved colour set followed by a fresh wallpaper apply.
 * Each listener is built with the adapter and a fixed position, and onClick uses that position to
 * pick one of fifty branches (0 to 49). Every branch first writes colour slots 1, 2 and 3 through
 * saveColor on the adapter's context, which must be an ISOFT_SettingActivity_notch. Positions 0 to
 * 7 then save slot 4 as Color.BLACK and apply a newly constructed
 * ISOFT_BorderlightWallpaperService. Positions 8 to 49 instead pass a colour string and slot 4 to
 * PrefReader.applyColorNotch and call applyWallpaper on its return value.
 */
package app.borderlight;

import android.graphics.Color;
import android.view.View;

import app.wallpaper.PrefReader;
import lanrotra.edgelighting.ISOFT_BorderlightWallpaperService;
import lanrotra.edgelighting.ISOFT_SettingActivity_notch;

/**
 * Meant as one instance per thumbnail, since the position is fixed at construction. Beyond its two
 * final fields the listener holds no state, so tapping the same thumbnail again simply repeats the
 * same saves and the same apply call.
 */
public class ThemeClickListener implements View.OnClickListener{
    /**
     * Position that selects the theme branch in onClick. Only 0 to 49 match a branch; any other
     * value, negative ones included, makes a click do nothing: no slot is saved and no wallpaper
     * call is made.
     */
    public final int index;
    /**
     * Only its context field is ever read. Every branch casts that context to
     * ISOFT_SettingActivity_notch, so a context of any other type makes the first saveColor call
     * throw ClassCastException before any slot is written.
     */
    public final NotchThemeThumbnailAdapter activity;

    /**
     * Stores both arguments without checks. A null adapter only shows up on the first click, when
     * reading activity.context throws NullPointerException.
     */
    public ThemeClickListener(NotchThemeThumbnailAdapter activity,int i) {
        this.activity = activity;
        this.index = i;
    }

    // applyColorNotch saves colour 4 and returns the service that applies the theme
    @Override
    public void onClick(View view) {
        // The branches form a single if-else chain, so at most one runs per click. Each branch
        // keeps the same order: slots 1, 2 and 3 first, then slot 4 and the apply call, so
        // applyWallpaper runs only after the new slot 1 to 3 values have been stored.
        // Color.parseColor turns each "#rrggbb" string into an opaque colour int. A malformed
        // string would throw IllegalArgumentException at that call, and any earlier slots in the
        // same branch would stay saved.
        if (index == 0) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#0d9cf5"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#0d9cf5"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#0d9cf5"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(4, Color.BLACK);
            // Position 0 writes one shared string to all three slots and the named constant
            // Color.BLACK to slot 4, so slot 4 needs no string parsing. The wallpaper service is
            // constructed here on every click and no reference to it is kept; each tap passes the
            // adapter's context to a fresh instance.
            new ISOFT_BorderlightWallpaperService().applyWallpaper(activity.context);
        } else if (index == 1) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#daf50d"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#daf50d"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#daf50d"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(4, Color.BLACK);
            // Position 1 repeats the position 0 pattern with its own shared string: three
            // identical parsed saves, Color.BLACK in slot 4, then a new service applied with the
            // adapter's context.
            new ISOFT_BorderlightWallpaperService().applyWallpaper(activity.context);
        } else if (index == 2) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#ac0df5"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#ac0df5"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#ac0df5"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(4, Color.BLACK);
            // Positions 2 to 6 differ from position 0 only in the one string written to slots 1, 2
            // and 3. Adding another theme of this kind means copying one of these branches and
            // changing that single string in all three places.
            new ISOFT_BorderlightWallpaperService().applyWallpaper(activity.context);
        } else if (index == 3) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#f5720d"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#f5720d"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#f5720d"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(4, Color.BLACK);
            // Position 3 parses its shared string three separate times, once per saveColor call,
            // and sets slot 4 to Color.BLACK exactly as positions 0 to 2 do.
            new ISOFT_BorderlightWallpaperService().applyWallpaper(activity.context);
        } else if (index == 4) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#f50de9"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#f50de9"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#f50de9"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(4, Color.BLACK);
            // In this group slot 4 is saved before the service is even constructed, so all four
            // slots of position 4 are written before applyWallpaper runs. The later branches
            // differ: there, slot 4 is handled inside applyColorNotch, which is evaluated just
            // before applyWallpaper.
            new ISOFT_BorderlightWallpaperService().applyWallpaper(activity.context);
        } else if (index == 5) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#a3d7f7"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#a3d7f7"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#a3d7f7"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(4, Color.BLACK);
            // Position 5 uses the same four saves and the same direct construction and apply as
            // positions 0 to 4, with only the shared string changed.
            new ISOFT_BorderlightWallpaperService().applyWallpaper(activity.context);
        } else if (index == 6) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#0df55e"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#0df55e"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#0df55e"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(4, Color.BLACK);
            // Position 6 is the last branch that combines one shared string for slots 1 to 3 with
            // Color.BLACK in slot 4.
            new ISOFT_BorderlightWallpaperService().applyWallpaper(activity.context);
        }else if (index == 7) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#3c1cff"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#ff0100"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#a4f300"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(4, Color.BLACK);
            // Position 7 is the only branch in the Color.BLACK group whose slots get three
            // different strings. Trace: slot 1 gets "#3c1cff", slot 2 gets "#ff0100", slot 3 gets
            // "#a4f300", slot 4 gets Color.BLACK, then a new service is applied. It is also the
            // last branch that constructs the service itself.
            new ISOFT_BorderlightWallpaperService().applyWallpaper(activity.context);
        }else if (index == 8) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#ee4345"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#c8ae55"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#acdb20"));
            // From position 8 on, slot 4 is not saved here. The string, the cast activity and the
            // slot number 4 go to PrefReader.applyColorNotch, and applyWallpaper is then called on
            // its result with the adapter's context. Trace for position 8: slots 1 to 3 get
            // "#ee4345", "#c8ae55" and "#acdb20", then applyColorNotch receives "#c0c152" and 4.
            PrefReader.applyColorNotch("#c0c152", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        } else if (index == 9) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#7162ed"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#abc1e7"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#bbe7e8"));
            // Position 9 uses the same call chain. Every branch from here to 49 passes the literal
            // 4 as the slot number, so from one branch to the next only the strings change.
            PrefReader.applyColorNotch("#92abef", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        } else if (index == 10) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#59f834"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#9df1b4"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#a5fbe6"));
            // Position 10 again writes three distinct strings to slots 1 to 3 before its slot 4
            // string "#9ef2c2" goes to applyColorNotch.
            PrefReader.applyColorNotch("#9ef2c2", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        } else if (index == 11) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#e0e8f1"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#e0e8f1"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#e0e8f1"));
            // Position 11 returns to one shared string for slots 1 to 3. From here many branches
            // pass "#000000" for slot 4, but that value still goes through applyColorNotch and is
            // never saved as Color.BLACK, so slot 4 in these branches is handled by PrefReader.
            PrefReader.applyColorNotch("#000000", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        } else if (index == 12) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#1482ff"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#ff1482"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#67ca10"));
            // Position 12 gives all four slots different strings: three through saveColor and
            // "#7210ca" through applyColorNotch.
            PrefReader.applyColorNotch("#7210ca", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        } else if (index == 13) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#cda3b9"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#cda3b9"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#cda3b9"));
            // Position 13 writes "#cda3b9" to all three slots and passes "#000000" for slot 4.
            PrefReader.applyColorNotch("#000000", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        } else if (index == 14) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#004080"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#004080"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#004080"));
            // Position 14 passes "#e0e8f1" for slot 4. Position 11 writes that same string to its
            // slots 1 to 3.
            PrefReader.applyColorNotch("#e0e8f1", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        } else if (index == 15) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#804040"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#804040"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#804040"));
            // Position 15 writes "#804040" to slots 1 to 3 and passes "#000000" for slot 4.
            // Position 34 passes exactly the same four strings, so both positions leave the same
            // stored values.
            PrefReader.applyColorNotch("#000000", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        } else if (index == 16) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#f1137b"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#f1137b"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#f1137b"));
            // Position 16 writes "#f1137b" to all three slots, then passes "#000000" for slot 4.
            PrefReader.applyColorNotch("#000000", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        } else if (index == 17) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#008080"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#008080"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#008080"));
            // Position 17 writes "#008080" to all three slots, then passes "#000000" for slot 4.
            PrefReader.applyColorNotch("#000000", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        } else if (index == 18) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#595900"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#595900"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#595900"));
            // Position 18 writes "#595900" to all three slots and passes "#ff0000" for slot 4, not
            // the "#000000" most neighbouring branches use.
            PrefReader.applyColorNotch("#ff0000", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        } else if (index == 19) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#a6a618"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#a6a618"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#a6a618"));
            // Position 19 writes "#a6a618" to all three slots, then passes "#000000" for slot 4.
            PrefReader.applyColorNotch("#000000", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        } else if (index == 20) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#f26b6b"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#f26b6b"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#f26b6b"));
            // Position 20 writes "#f26b6b" to all three slots and passes "#f2f26b" for slot 4.
            PrefReader.applyColorNotch("#f2f26b", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        } else if (index == 21) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#00ffdb"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#0023ff"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#0023ff"));
            // Position 21 gives slot 1 one string and repeats "#0023ff" in slots 2 and 3, so slots
            // 2 and 3 match while slot 1 differs.
            PrefReader.applyColorNotch("#000000", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        } else if (index == 22) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#00ffd6"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#00ffd6"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#00ffd6"));
            // Position 22 writes "#00ffd6" to all three slots, then passes "#000000" for slot 4.
            PrefReader.applyColorNotch("#000000", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        } else if (index == 23) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#ff5e5e"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#ff5e5e"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#ff5e5e"));
            // Position 23 writes "#ff5e5e" to all three slots, then passes "#000000" for slot 4.
            PrefReader.applyColorNotch("#000000", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        } else if (index == 24) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#5f5fff"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#ff5fff"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#fffe5e"));
            // Position 24 writes three distinct strings to slots 1 to 3, then passes "#000000" for
            // slot 4.
            PrefReader.applyColorNotch("#000000", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        }else if (index == 25) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#b292a9"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#5e1eff"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#804040"));
            // Position 25 passes "#ffffff" for slot 4. Its slot 3 string "#804040" is the same one
            // positions 15 and 34 write to all three slots.
            PrefReader.applyColorNotch("#ffffff", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        } else if (index == 26) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#88a288"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#c81cc8"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#7b687b"));
            // Position 26 writes three distinct strings to slots 1 to 3, then passes "#000000" for
            // slot 4.
            PrefReader.applyColorNotch("#000000", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        } else if (index == 27) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#ff6b47"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#00bdc6"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#804040"));
            // Position 27 also puts "#804040" in slot 3, the same as position 25, but passes
            // "#000000" rather than "#ffffff" for slot 4.
            PrefReader.applyColorNotch("#000000", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        } else if (index == 28) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#000063"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#000063"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#000063"));
            // Position 28 writes "#000063" to all three slots and passes "#ffffff" for slot 4.
            PrefReader.applyColorNotch("#ffffff", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        } else if (index == 29) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#513667"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#513667"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#513667"));
            // Position 29 writes "#513667" to all three slots and passes "#ffffff" for slot 4.
            // Position 37 reuses "#513667" in its slot 3.
            PrefReader.applyColorNotch("#ffffff", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        } else if (index == 30) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#9efaff"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#9efaff"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#9efaff"));
            // Position 30 writes "#9efaff" to all three slots, then passes "#000000" for slot 4.
            PrefReader.applyColorNotch("#000000", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        } else if (index == 31) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#ffc4fb"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#ffc4fb"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#ffc4fb"));
            // Position 31 writes "#ffc4fb" to all three slots, then passes "#000000" for slot 4.
            PrefReader.applyColorNotch("#000000", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        } else if (index == 32) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#ffc7c4"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#ffc7c4"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#ffc7c4"));
            // Position 32 writes "#ffc7c4" to all three slots. Position 37 reuses that string in
            // its slot 2.
            PrefReader.applyColorNotch("#000000", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        } else if (index == 33) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#78787b"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#ffffff"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#ffffff"));
            // Position 33 gives slot 1 its own string and repeats "#ffffff" in slots 2 and 3, then
            // passes "#000000" for slot 4.
            PrefReader.applyColorNotch("#000000", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        } else if (index == 34) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#804040"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#804040"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#804040"));
            // Position 34 produces the same four stored values as position 15, so after either
            // click the slots hold identical data.
            PrefReader.applyColorNotch("#000000", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        } else if (index == 35) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#a29d51"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#a29d51"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#65999f"));
            // Position 35 repeats "#a29d51" in slots 1 and 2 and gives slot 3 a different string,
            // the reverse of position 21's pattern.
            PrefReader.applyColorNotch("#000000", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        } else if (index == 36) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#6d0271"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#ffffff"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#6d0271"));
            // Position 36 puts "#6d0271" in slots 1 and 3 and "#ffffff" in slot 2, so the outer
            // slots match around a different middle slot.
            PrefReader.applyColorNotch("#000000", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        } else if (index == 37) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#0b4f68"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#ffc7c4"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#513667"));
            // Position 37 combines strings used elsewhere: slot 2 takes position 32's "#ffc7c4",
            // slot 3 takes position 29's "#513667", and slot 1 has its own value.
            PrefReader.applyColorNotch("#000000", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        } else if (index == 38) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#8a9300"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#464293"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#a9a6df"));
            // Position 38 writes three distinct strings to slots 1 to 3, then passes "#000000" for
            // slot 4.
            PrefReader.applyColorNotch("#000000", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        } else if (index == 39) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#70ff78"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#ff0b00"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#98ff9d"));
            // Position 39 writes three distinct strings, with slots 1 and 3 using different
            // strings from each other, then passes "#000000" for slot 4.
            PrefReader.applyColorNotch("#000000", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        }else if (index == 40) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#631313"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#9999c6"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#f06666"));
            // Position 40 writes three distinct strings and passes "#ffffff" for slot 4.
            PrefReader.applyColorNotch("#ffffff", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        }  else if (index == 41) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#2020ff"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#6cff6c"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#ffdeff"));
            // Position 41 writes three distinct strings and passes "#feff77" for slot 4, so none
            // of its four strings repeats another.
            PrefReader.applyColorNotch("#feff77", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        } else if (index == 42) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#ffa8fa"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#f0f0f0"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#347b7b"));
            // Position 42 writes three distinct strings to slots 1 to 3, then passes "#000000" for
            // slot 4.
            PrefReader.applyColorNotch("#000000", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        } else if (index == 43) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#04ffff"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#ff50ff"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#ffe8ff"));
            // Position 43 writes three distinct strings to slots 1 to 3, then passes "#000000" for
            // slot 4.
            PrefReader.applyColorNotch("#000000", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        } else if (index == 44) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#feff81"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#fefff3"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#7366ff"));
            // Position 44 writes three distinct strings to slots 1 to 3, then passes "#000000" for
            // slot 4.
            PrefReader.applyColorNotch("#000000", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        }else if (index == 45) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#dbd8ff"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#0affff"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#3c3c2f"));
            // Position 45 writes three distinct strings to slots 1 to 3, then passes "#000000" for
            // slot 4.
            PrefReader.applyColorNotch("#000000", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        }else if (index == 46) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#3c0039"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#c300ba"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#ff00f2"));
            // Position 46 writes three distinct strings and passes "#ffffff" for slot 4, like
            // positions 25, 28, 29 and 40.
            PrefReader.applyColorNotch("#ffffff", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        }else if (index == 47) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#98f9ff"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#fdffe4"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#0000ff"));
            // Position 47 writes three distinct strings to slots 1 to 3, then passes "#000000" for
            // slot 4.
            PrefReader.applyColorNotch("#000000", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        }else if (index == 48) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#ff0000"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#0000b1"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#fffd00"));
            // Position 48 writes three distinct strings to slots 1 to 3, then passes "#000000" for
            // slot 4.
            PrefReader.applyColorNotch("#000000", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        }else if (index == 49) {
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(1, Color.parseColor("#fffd4c"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(2, Color.parseColor("#515100"));
            ((ISOFT_SettingActivity_notch) activity.context).saveColor(3, Color.parseColor("#804040"));
            // Position 49 is the last branch, and its slot 3 again reuses "#804040". The chain has
            // no final else, so any position above 49 falls through without saving or applying
            // anything.
            PrefReader.applyColorNotch("#000000", ((ISOFT_SettingActivity_notch) activity.context), 4).applyWallpaper(activity.context);
        }
    }
}
