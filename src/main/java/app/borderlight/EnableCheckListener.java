/*
 * Shared change listener for the call and notification switches. It saves the new state under
 * "enable" in its own preferences, then uses the switch id to call the matching activity routine.
 */
package app.borderlight;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.CompoundButton;

import lanrotra.edgelighting.ISOFT_LightingActivity;
import lanrotra.edgelighting.R;

public class EnableCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ISOFT_LightingActivity activity;

    public EnableCheckListener(ISOFT_LightingActivity act) {
        activity = act;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both switch ids write the same key, so the stored value reflects whichever switch
        // changed last.
        SharedPreferences sp=activity.getSharedPreferences("enable", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putBoolean("enable",isChecked);
        // commit writes synchronously, unlike the apply calls used elsewhere, so the value is
        // stored before the routine below runs.
        ed.commit();
        switch(buttonView.getId()) {
            case R.id.switchEnableCall:
                ISOFT_LightingActivity.accessEnableCall(activity, isChecked);
                break;
            case R.id.switchEnableNotification:
                Log.i("onCheckedChanged", "onCheckedChanged: aaaaaa");
                ISOFT_LightingActivity.accessEnableNotification(activity, isChecked);
                break;

            // Any other view id only updates the preference.
            default:
                break;
        }
    }

}
