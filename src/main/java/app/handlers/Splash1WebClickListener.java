/*
 * Starts WebActivity from Splash_Activity1 when the view is clicked; the splash activity is not
 * finished, so back returns to it.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import lanrotra.edgelighting.Splashexitmatrixapps34.activities.Splash_Activity1;
import lanrotra.edgelighting.Splashexitmatrixapps34.activities.WebActivity;

public class Splash1WebClickListener implements View.OnClickListener {
    public final Splash_Activity1 activity;

    public Splash1WebClickListener(Splash_Activity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, WebActivity.class));
    }
}
