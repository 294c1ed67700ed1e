/*
 * Launches ISOFT_AppLauncher from the Splash_Activity_2 screen when the view is clicked; the
 * splash screen is not finished and remains beneath it.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import lanrotra.edgelighting.ISOFT_AppLauncher;
import lanrotra.edgelighting.Splashexitmatrixapps34.activities.Splash_Activity_2;

public class CreateVideoClickListener implements View.OnClickListener {
    public final Splash_Activity_2 activity;

    public CreateVideoClickListener(Splash_Activity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ISOFT_AppLauncher.class));
    }
}
