/*
 * Stores the mix-color toggle, shows the second color layout only when mixing is on and the galaxy
 * radio option is selected, and then reapplies the overlay.
 */
package app.borderlight;

import android.view.View;
import android.widget.CompoundButton;

import lanrotra.edgelighting.ISOFT_LightingActivity;

public class MixColorCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ISOFT_LightingActivity activity;

    public MixColorCheckListener(ISOFT_LightingActivity act) {
        activity = act;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.prefsHelper.editor.putBoolean("key_edge_mix_color", isChecked);
        activity.prefsHelper.editor.apply();
        // If mixing is on but another radio option is selected, the layout is hidden, so the
        // second color row appears only for the galaxy style.
        if (isChecked && ISOFT_LightingActivity.accessGalaxyRadio(activity).isChecked()) {
            activity.colorLayout2.setVisibility(View.VISIBLE);
        } else {
            activity.colorLayout2.setVisibility(View.GONE);
        }
        // The overlay is reapplied after the preference is written and the layout is updated.
        ISOFT_LightingActivity.accessApplyOverlay(activity);
    }
}
