/*
 * Forwards each touch on a Splash_Activity1 view to AppConfig.handleTouch, returning false so the
 * touch still reaches the view's click handling.
 */
package app.handlers;

import android.view.MotionEvent;
import android.view.View;

import app.borderlight.util.AppConfig;
import lanrotra.edgelighting.Splashexitmatrixapps34.activities.Splash_Activity1;

public class Splash1TouchListener implements View.OnTouchListener {
    public final Splash_Activity1 activity;

    public Splash1TouchListener(Splash_Activity1 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AppConfig.handleTouch(activity, v);
        return false;
    }
}
