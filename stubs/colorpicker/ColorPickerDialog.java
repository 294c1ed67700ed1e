// Stand-in for the colour picker library the app was built with (colorpicker.ColorPickerDialog,
// also reached as ui.colorpicker.ColorPickerDialog), which can't be had in this form: an AlertDialog
// with red, green and blue SeekBars and a preview swatch.
package colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ColorPickerDialog {

    public interface Callback {
        void onColorPicked(ColorPickerDialog dialog, int color);

        void onCancel(ColorPickerDialog dialog);
    }

    public final AlertDialog dialog;
    public final Callback callback;
    public final View preview;
    public final SeekBar red, green, blue;
    public int color;

    public ColorPickerDialog(Context context, int initialColor, Callback callback) {
        this.callback = callback;
        this.color = initialColor;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        preview = new View(context);
        preview.setBackgroundColor(initialColor);
        layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pad * 4));
        red = addBar(context, layout, Color.red(initialColor));
        green = addBar(context, layout, Color.green(initialColor));
        blue = addBar(context, layout, Color.blue(initialColor));
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        ColorPickerDialog.this.callback.onColorPicked(ColorPickerDialog.this, color);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        ColorPickerDialog.this.callback.onCancel(ColorPickerDialog.this);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        ColorPickerDialog.this.callback.onCancel(ColorPickerDialog.this);
                    }
                })
                .create();
    }

    private SeekBar addBar(Context context, LinearLayout layout, int value) {
        SeekBar bar = new SeekBar(context);
        bar.setMax(255);
        bar.setProgress(value);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                update();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        layout.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return bar;
    }

    // The alpha of the starting colour is kept; the bars set red, green and blue.
    private void update() {
        color = Color.argb(Color.alpha(color), red.getProgress(), green.getProgress(), blue.getProgress());
        preview.setBackgroundColor(color);
    }
}
