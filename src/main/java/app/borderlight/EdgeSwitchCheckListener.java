/*
 * Handles the main edge-lighting switch. It always stores the new state. Turning it off also
 * unchecks the call and notification switches. Turning it on records "edge_switch_enableScreen",
 * but only when overlays may be drawn. In both of those cases the overlay is then reapplied.
 */
package app.borderlight;

import android.os.Build;
import android.provider.Settings;
import android.widget.CompoundButton;

import lanrotra.edgelighting.ISOFT_LightingActivity;

public class EdgeSwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ISOFT_LightingActivity activity;

    public EdgeSwitchCheckListener(ISOFT_LightingActivity act) {
        activity = act;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.prefsHelper.editor.putBoolean("edge_switch_enable", isChecked);
        activity.prefsHelper.editor.apply();
        if (!isChecked) {
            // setChecked fires any change listener attached to these switches, so their own
            // handlers run as well.
            activity.switchEnableCall.setChecked(false);
            activity.switchEnableNotification.setChecked(false);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity.context)) {
            activity.prefsHelper.editor.putBoolean("edge_switch_enableScreen", true);
            activity.prefsHelper.editor.apply();
        } else {
            // without the overlay permission the overlay is left untouched
            return;
        }
        ISOFT_LightingActivity.accessApplyOverlay(activity);

    }
}
