/*
 * Home button handler for the exit dialog: it dismisses the dialog and starts Splash_Activity1
 * without finishing the back screen, which stays on the stack.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import lanrotra.edgelighting.Splashexitmatrixapps34.activities.BackActivity;
import lanrotra.edgelighting.Splashexitmatrixapps34.activities.Splash_Activity1;

public class BackHomeClickListener implements View.OnClickListener {
    public final BackActivity activity;

    public BackHomeClickListener(BackActivity a){
        activity=a;
    }
    @Override
    public void onClick(View v) {
        BackActivity.getExitDialog(activity).dismiss();
        activity.startActivity(new Intent(activity, Splash_Activity1.class));
    }
}
