/*
 * Handles a tap on one preset thumbnail by writing a fixed set of colors into numbered slots
 * through the setting activity reached from the adapter's context, then asking a wallpaper service
 * object to apply them. The preset index fixed at construction picks one of fifty branches, 0 to
 * 49, and any other index does nothing. Presets 0 to 7 save all four slots with saveColor and
 * build the service directly. Presets 8 to 49 save three slots and get the service back from
 * PrefReader.applyColor, which is handed the fourth value. Every branch finishes its writes before
 * the single applyWallpaper call at the end.
 */
package app.borderlight;

import android.graphics.Color;
import android.view.View;

import app.wallpaper.PrefReader;
import lanrotra.edgelighting.ISOFT_BorderlightWallpaperService;
import lanrotra.edgelighting.ISOFT_SettingActivity;

/**
 * Stores the colors of one predefined preset for slots 1 to 4 and then applies them.
 */
public class ColorPresetClickListener implements View.OnClickListener {

    /**
     * Adapter this listener belongs to; only its context is read. Each click on a preset from 0 to
     * 49 casts that context to ISOFT_SettingActivity, so a listener built with an adapter whose
     * context is any other type throws ClassCastException on its first such click.
     */
    public final ColorPresetThumbnailAdapter holder;
    /**
     * Selects the case in onClick and is fixed for the life of the listener. Values 0 to 49 pick a
     * preset; anything else, including negatives, falls to the default branch and the click is
     * ignored.
     */
    public final int preset;

    /**
     * Neither argument is checked here. Both are only used when onClick runs, so a preset out of
     * range or a null holder shows up there: the first as a no-op, the second as a
     * NullPointerException on a click with a preset from 0 to 49.
     */
    public ColorPresetClickListener(ColorPresetThumbnailAdapter holder, int preset) {
        this.holder = holder;
        this.preset = preset;
    }

    /**
     * The clicked view is not read, so one listener gives the same result whichever view it is
     * attached to; only the preset field decides what is written.
     */
    @Override
    public void onClick(final View view) {
        // Declared without a value. Every case from 0 to 49 assigns it before break and the
        // default returns, so Java's definite-assignment rule holds at the applyWallpaper call. A
        // new case that breaks without assigning it will not compile.
        ISOFT_BorderlightWallpaperService service;
        // Cases run without gaps from 0 to 49, so whoever builds the listener must pass the number
        // of the wanted case.
        switch (this.preset) {
            // Slots 1 to 3 get one shared value and slot 4 gets Color.BLACK, the pattern of
            // presets 0 to 6. Color.parseColor reads the six-digit form as an opaque ARGB int:
            // #0d9cf5 is stored as 0xFF0D9CF5, and Color.BLACK is 0xFF000000. The slot number
            // comes first, then the int.
            case 0:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#0d9cf5"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#0d9cf5"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#0d9cf5"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(4, Color.BLACK);
                // A fresh service object is built here rather than obtained elsewhere; it is used
                // only for the applyWallpaper call after the switch.
                service = new ISOFT_BorderlightWallpaperService();
                // Every case ends in break. Without one, control would run into the next preset's
                // writes, overwrite the slots with its values and reassign service.
                break;
            case 1:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#daf50d"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#daf50d"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#daf50d"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(4, Color.BLACK);
                service = new ISOFT_BorderlightWallpaperService();
                break;
            case 2:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#ac0df5"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#ac0df5"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#ac0df5"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(4, Color.BLACK);
                service = new ISOFT_BorderlightWallpaperService();
                break;
            case 3:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#f5720d"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#f5720d"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#f5720d"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(4, Color.BLACK);
                service = new ISOFT_BorderlightWallpaperService();
                break;
            case 4:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#f50de9"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#f50de9"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#f50de9"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(4, Color.BLACK);
                service = new ISOFT_BorderlightWallpaperService();
                break;
            // #a3d7f7 becomes 0xFFA3D7F7 after parsing; as in the cases above, that one value
            // fills all three slots.
            case 5:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#a3d7f7"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#a3d7f7"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#a3d7f7"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(4, Color.BLACK);
                service = new ISOFT_BorderlightWallpaperService();
                break;
            // Last preset that fills slots 1 to 3 with a single value and slot 4 with Color.BLACK.
            case 6:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#0df55e"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#0df55e"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#0df55e"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(4, Color.BLACK);
                service = new ISOFT_BorderlightWallpaperService();
                break;
            // First preset with three different values in slots 1 to 3. For example, slot 2 gets
            // #ff0100, stored as 0xFFFF0100. Slot 4 is still Color.BLACK and the service is still
            // built directly, as in presets 0 to 6.
            case 7:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#3c1cff"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#ff0100"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#a4f300"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(4, Color.BLACK);
                service = new ISOFT_BorderlightWallpaperService();
                break;
            // Slots 1 to 3 are parsed here before saveColor, while the fourth value is passed on
            // as an unparsed string.
            case 8:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#ee4345"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#c8ae55"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#acdb20"));
                // From this preset on, the fourth color string and slot number 4 are passed to
                // PrefReader.applyColor together with the activity. Its return value is the
                // service applied below, replacing the separate fourth save and the explicit
                // construction used in presets 0 to 7. Keep the slot number at 4 to match that
                // earlier pattern.
                service = PrefReader.applyColor("#c0c152", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            // If any literal in a branch is edited into a form Color.parseColor cannot read, it
            // throws IllegalArgumentException at click time. Saves earlier in the same branch have
            // already run and applyWallpaper is not reached, so the slots end up partly updated.
            case 9:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#7162ed"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#abc1e7"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#bbe7e8"));
                // Slot number 4 stays the third argument in every applyColor call from case 8 to
                // 49. The activity passed is the same holder.context that was cast for the three
                // saves above.
                service = PrefReader.applyColor("#92abef", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            case 10:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#59f834"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#9df1b4"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#a5fbe6"));
                service = PrefReader.applyColor("#9ef2c2", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            // Slots 1 to 3 share one value here, and the fourth is "#000000". Parsed, that string
            // equals Color.BLACK (0xFF000000), the value presets 0 to 7 store as an int through
            // saveColor; here it is passed as a string through applyColor.
            case 11:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#e0e8f1"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#e0e8f1"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#e0e8f1"));
                service = PrefReader.applyColor("#000000", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            // Four distinct values, one per slot; the fourth, #7210ca, goes only through
            // applyColor.
            case 12:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#1482ff"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#ff1482"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#67ca10"));
                service = PrefReader.applyColor("#7210ca", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            case 13:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#cda3b9"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#cda3b9"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#cda3b9"));
                service = PrefReader.applyColor("#000000", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            // #e0e8f1 appears here only as the fourth value, while preset 11 uses it for slots 1
            // to 3.
            case 14:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#004080"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#004080"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#004080"));
                service = PrefReader.applyColor("#e0e8f1", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            // Same four values as preset 34: #804040 in slots 1 to 3 and #000000 as the fourth.
            // Both indexes leave the slots in the same state.
            case 15:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#804040"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#804040"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#804040"));
                service = PrefReader.applyColor("#000000", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            case 16:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#f1137b"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#f1137b"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#f1137b"));
                service = PrefReader.applyColor("#000000", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            case 17:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#008080"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#008080"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#008080"));
                service = PrefReader.applyColor("#000000", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            case 18:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#595900"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#595900"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#595900"));
                service = PrefReader.applyColor("#ff0000", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            case 19:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#a6a618"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#a6a618"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#a6a618"));
                service = PrefReader.applyColor("#000000", (ISOFT_SettingActivity) this.holder.context, 4);
                break;

            // Same layout as the cases above, three saves followed by applyColor for slot 4; only
            // the literals differ.
            case 20:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#f26b6b"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#f26b6b"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#f26b6b"));
                service = PrefReader.applyColor("#f2f26b", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            // Slots 2 and 3 share #0023ff while slot 1 differs, so a preset need not give each
            // slot its own value or use one value for all three.
            case 21:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#00ffdb"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#0023ff"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#0023ff"));
                service = PrefReader.applyColor("#000000", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            case 22:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#00ffd6"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#00ffd6"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#00ffd6"));
                service = PrefReader.applyColor("#000000", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            case 23:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#ff5e5e"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#ff5e5e"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#ff5e5e"));
                service = PrefReader.applyColor("#000000", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            case 24:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#5f5fff"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#ff5fff"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#fffe5e"));
                service = PrefReader.applyColor("#000000", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            // #804040 is also slot 3 in presets 27 and 49. Literals are repeated per case rather
            // than shared, so changing a value means editing every case that uses it.
            case 25:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#b292a9"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#5e1eff"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#804040"));
                service = PrefReader.applyColor("#ffffff", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            case 26:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#88a288"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#c81cc8"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#7b687b"));
                service = PrefReader.applyColor("#000000", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            case 27:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#ff6b47"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#00bdc6"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#804040"));
                service = PrefReader.applyColor("#000000", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            // The fourth value #ffffff parses to 0xFFFFFFFF, every channel at full value. Presets
            // 25, 28, 29, 40 and 46 pass it; most others pass #000000.
            case 28:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#000063"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#000063"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#000063"));
                service = PrefReader.applyColor("#ffffff", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            case 29:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#513667"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#513667"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#513667"));
                service = PrefReader.applyColor("#ffffff", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            case 30:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#9efaff"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#9efaff"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#9efaff"));
                service = PrefReader.applyColor("#000000", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            case 31:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#ffc4fb"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#ffc4fb"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#ffc4fb"));
                service = PrefReader.applyColor("#000000", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            case 32:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#ffc7c4"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#ffc7c4"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#ffc7c4"));
                service = PrefReader.applyColor("#000000", (ISOFT_SettingActivity) this.holder.context, 4);
                break;

            // Slots 2 and 3 are #ffffff, which parseColor turns into 0xFFFFFFFF before saveColor,
            // while the fourth value stays a string for applyColor.
            case 33:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#78787b"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#ffffff"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#ffffff"));
                service = PrefReader.applyColor("#000000", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            case 34:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#804040"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#804040"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#804040"));
                service = PrefReader.applyColor("#000000", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            case 35:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#a29d51"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#a29d51"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#65999f"));
                service = PrefReader.applyColor("#000000", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            case 36:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#6d0271"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#ffffff"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#6d0271"));
                service = PrefReader.applyColor("#000000", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            // Combines values from other presets: slot 2 is the #ffc7c4 of preset 32 and slot 3 is
            // the #513667 of preset 29.
            case 37:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#0b4f68"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#ffc7c4"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#513667"));
                service = PrefReader.applyColor("#000000", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            case 38:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#8a9300"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#464293"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#a9a6df"));
                service = PrefReader.applyColor("#000000", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            case 39:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#70ff78"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#ff0b00"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#98ff9d"));
                service = PrefReader.applyColor("#000000", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            case 40:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#631313"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#9999c6"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#f06666"));
                service = PrefReader.applyColor("#ffffff", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            case 41:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#2020ff"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#6cff6c"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#ffdeff"));
                service = PrefReader.applyColor("#feff77", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            case 42:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#ffa8fa"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#f0f0f0"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#347b7b"));
                service = PrefReader.applyColor("#000000", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            // #04ffff parses to 0xFF04FFFF. Each of the three saves here stores a different int in
            // its own slot.
            case 43:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#04ffff"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#ff50ff"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#ffe8ff"));
                service = PrefReader.applyColor("#000000", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            case 44:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#feff81"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#fefff3"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#7366ff"));
                service = PrefReader.applyColor("#000000", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            case 45:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#dbd8ff"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#0affff"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#3c3c2f"));
                service = PrefReader.applyColor("#000000", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            case 46:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#3c0039"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#c300ba"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#ff00f2"));
                service = PrefReader.applyColor("#ffffff", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            case 47:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#98f9ff"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#fdffe4"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#0000ff"));
                service = PrefReader.applyColor("#000000", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            // #0000b1 parses to 0xFF0000B1. parseColor fills the alpha byte with FF for six-digit
            // input, and Color.BLACK is opaque too, so every value saved through saveColor in this
            // listener has full alpha.
            case 48:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#ff0000"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#0000b1"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#fffd00"));
                service = PrefReader.applyColor("#000000", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            // Highest index handled. A new preset 50 needs its own case here, before default, that
            // assigns service like the others.
            case 49:
                ((ISOFT_SettingActivity) this.holder.context).saveColor(1, Color.parseColor("#fffd4c"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(2, Color.parseColor("#515100"));
                ((ISOFT_SettingActivity) this.holder.context).saveColor(3, Color.parseColor("#804040"));
                service = PrefReader.applyColor("#000000", (ISOFT_SettingActivity) this.holder.context, 4);
                break;
            // Reached for any preset outside 0 to 49.
            default:
                // Returns before holder is touched, so no cast, no save and no applyWallpaper
                // happen, and no exception is thrown for an unknown index.
                return;
        }
        // Runs once per click, after the chosen branch's writes. For presets 0 to 7 the object is
        // the one built in the branch; for 8 to 49 it is the one applyColor returned. The same
        // context that was cast for the saves is passed here uncast.
        service.applyWallpaper(this.holder.context);
    }
}
