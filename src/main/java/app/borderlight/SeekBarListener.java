/*
 * One listener can serve several seek bars. While a bar is dragged, its latest progress goes into
 * a field. When the touch ends, that value is stored under a preference key chosen by the bar's
 * id. Nothing is written while dragging, and this class does not redraw the overlay.
 */
package app.borderlight;

import android.util.Log;
import android.widget.SeekBar;

import lanrotra.edgelighting.ISOFT_LightingActivity;
import lanrotra.edgelighting.R;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final ISOFT_LightingActivity activity;
    /**
     * Holds whichever bar last reported progress; onStopTrackingTouch saves this value. Starts at
     * 0.
     */
    public int progress;

    public SeekBarListener(ISOFT_LightingActivity act) {
        activity = act;
        progress = 0;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
        progress = progresValue;
        this.progress = progresValue;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // do nothing
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.d("onStopTrackingTouch : ","onStopTrackingTouch: "+progress);
        switch (seekBar.getId()) {
            // Radius, thickness and speed store the raw progress; for example, releasing the
            // thickness bar at 12 stores 12.
            case R.id.seekBarLightingRadious: {
                activity.prefsHelper.editor.putInt("key_edge_radius_round", progress);
                activity.prefsHelper.editor.apply();
                break;
            }
            case R.id.seekBarThickness: {
                activity.prefsHelper.editor.putInt("key_current_edge_thick" , progress);
                activity.prefsHelper.editor.apply();
                break;
            }
            case R.id.seekBarSpeed: {
                activity.prefsHelper.editor.putInt("key_current_edge_speed" , progress);
                activity.prefsHelper.editor.apply();
                break;
            }
            case R.id.seekBarLightingOpecity: {
                Log.d("seekBarLightingOpecit: ","seekBarLightingOpecity: "+progress);
                // Opacity is stored as the activity's default-radius value plus the progress. If
                // that value were 20, a progress of 35 would store 55.
                activity.prefsHelper.editor.putInt("key_current_edge_alpha_color" , ISOFT_LightingActivity.accessDefaultRadius(activity) + progress);
                activity.prefsHelper.editor.apply();
                break;
            }

            // The duration bar's progress is not saved.
            case R.id.seekBarDuration: {
                break;
            }

        }
    }
}
