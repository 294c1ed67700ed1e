/*
 * Click handler that opens a color picker starting at opaque blue (0xff0000ff); the picked color
 * goes to ColorSelectListener, which stores it as the second edge color.
 */
package app.borderlight;

import android.view.View;

import colorpicker.ColorPickerDialog;
import lanrotra.edgelighting.ISOFT_LightingActivity;

public class LightingColorClick implements View.OnClickListener {
    public final ISOFT_LightingActivity activity;
    public LightingColorClick(ISOFT_LightingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        new ColorPickerDialog(activity, 0xff0000ff, new ColorSelectListener(this)).dialog.show();
    }
}
