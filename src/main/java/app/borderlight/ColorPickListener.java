/*
 * Receives the color picker dialog's result and applies it in three steps: it tints the
 * single-color card, stores the color under "key_current_edge_color" and then reapplies the
 * overlay.
 */
package app.borderlight;

import lanrotra.edgelighting.ISOFT_LightingActivity;
import colorpicker.ColorPickerDialog;

public class ColorPickListener implements ColorPickerDialog.Callback {
    public final LightingOpenDialogClick owner;

    public ColorPickListener(LightingOpenDialogClick owner) {
        this.owner = owner;
    }

    @Override
    public void onColorPicked(ColorPickerDialog dialog, int colorInt) {
        ISOFT_LightingActivity.accessSingleColorCard(owner.activity).setCardBackgroundColor(colorInt);
        // The color is stored and applied before the overlay is redrawn, the same order the other
        // listeners use.
        owner.activity.prefsHelper.editor.putInt("key_current_edge_color" , colorInt);
        owner.activity.prefsHelper.editor.apply();
        ISOFT_LightingActivity.accessApplyOverlay(owner.activity);
    }

    /**
     * Cancelling leaves the card, the stored color and the overlay as they were.
     */
    @Override
    public void onCancel(ColorPickerDialog dialog) {
    }
}
