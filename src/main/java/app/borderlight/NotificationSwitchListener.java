/*
 * Listener for the call and notification switches that stores the state under "enablen" and runs
 * the matching activity routine, as EnableCheckListener does. In addition, it shows or hides the
 * activity's notification settings layout to match the checked state.
 */
package app.borderlight;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import lanrotra.edgelighting.ISOFT_LightingActivity;
import lanrotra.edgelighting.R;

public class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ISOFT_LightingActivity activity;

    public NotificationSwitchListener(ISOFT_LightingActivity act) {
        activity = act;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Uses "enablen" for both the preferences name and the key, so it never overwrites the
        // "enable" value that EnableCheckListener saves.
        SharedPreferences sp=activity.getSharedPreferences("enablen", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putBoolean("enablen",isChecked);
        // Saved synchronously before the routine for the switch runs.
        ed.commit();
        switch(buttonView.getId()) {
            case R.id.switchEnableCall:
                ISOFT_LightingActivity.accessEnableCall(activity, isChecked);
                break;
            case R.id.switchEnableNotification:
                Log.i("onCheckedChanged", "onCheckedChanged: aaaaaa");
                ISOFT_LightingActivity.accessEnableNotification(activity, isChecked);
                break;

            default:
                break;
        }
        // The layout's visibility follows the checked state whichever switch id fired, including
        // ids that match no case.
        if (isChecked){

            activity.notificationLayout.setVisibility(View.VISIBLE);
        }

        else {
            activity.notificationLayout.setVisibility(View.GONE);
        }
    }

}
