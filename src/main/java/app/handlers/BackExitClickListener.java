/*
 * Exit button handler for the back screen's dialog: it sets a cancelled result, dismisses the
 * dialog, then finishes this activity and those below it sharing its affinity.
 */
package app.handlers;

import android.app.Activity;
import android.view.View;

import lanrotra.edgelighting.Splashexitmatrixapps34.activities.BackActivity;

public class BackExitClickListener implements View.OnClickListener {
    public final BackActivity activity;
    public BackExitClickListener(BackActivity a){
        activity = a;
    }
    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        BackActivity.getExitDialog(activity).dismiss();
        activity.finish();
        activity.finishAffinity();
    }
}
