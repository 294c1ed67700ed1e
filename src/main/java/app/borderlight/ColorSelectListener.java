/*
 * Color picker callback for LightingColorClick: a picked color tints the mix color card, is saved
 * under key_current_edge_color_2, and then the overlay is reapplied; cancelling changes nothing.
 */
package app.borderlight;

import colorpicker.ColorPickerDialog;
import edge.prefs.EdgePrefs;
import lanrotra.edgelighting.ISOFT_LightingActivity;

public class ColorSelectListener implements ColorPickerDialog.Callback {
    public final LightingColorClick owner;
    public ColorSelectListener(LightingColorClick owner) {
        this.owner = owner;
    }
    @Override
    public void onCancel(ColorPickerDialog dialog) {
    }
    @Override
    public void onColorPicked(ColorPickerDialog dialog, int color) {
        ISOFT_LightingActivity.accessMixColorCard(owner.activity).setCardBackgroundColor(color);
        EdgePrefs edgePrefs = owner.activity.prefsHelper;
        edgePrefs.editor.putInt("key_current_edge_color_2", color);
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        edgePrefs.editor.apply();
        ISOFT_LightingActivity.accessApplyOverlay(owner.activity);
    }
}
