/*
 * Saves the edge lighting type picked in a radio group to the activity's preferences under
 * key_current_edge_lighting_type.
 */
package app.borderlight;

import android.widget.RadioGroup;

import lanrotra.edgelighting.ISOFT_LightingActivity;
import lanrotra.edgelighting.R;

/**
 * Stores the chosen edge lighting type: 1 for galaxy, 2 for flashing.
 */
public class EdgeTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final ISOFT_LightingActivity activity;

    public EdgeTypeCheckListener(ISOFT_LightingActivity act) {
        activity = act;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than rb_galaxy stores 2, including -1 when the group is cleared.
        activity.prefsHelper.editor.putInt("key_current_edge_lighting_type", checkedId == R.id.rb_galaxy ? 1 : 2).apply();
    }
}
