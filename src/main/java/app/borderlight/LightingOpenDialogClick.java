/*
 * Click handler that opens a color picker starting at the same opaque blue as LightingColorClick,
 * but reports the result to ColorPickListener instead of ColorSelectListener.
 */
package app.borderlight;

import android.view.View;

import colorpicker.ColorPickerDialog;
import lanrotra.edgelighting.ISOFT_LightingActivity;

public class LightingOpenDialogClick implements View.OnClickListener {
    public final ISOFT_LightingActivity activity;
    public LightingOpenDialogClick(ISOFT_LightingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        new ColorPickerDialog(activity, 0xff0000ff, new ColorPickListener(this)).dialog.show();
    }
}
