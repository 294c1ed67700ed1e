/*
 * Hands touches on the Splash_Activity_2 view to AppConfig.handleTouch, and returns false so the
 * event is not consumed and click handling still runs.
 */
package app.handlers;

import android.view.MotionEvent;
import android.view.View;

import app.borderlight.util.AppConfig;
import lanrotra.edgelighting.Splashexitmatrixapps34.activities.Splash_Activity_2;

public class ViewVideoTouchListener implements View.OnTouchListener {
    public final Splash_Activity_2 activity;

    public ViewVideoTouchListener(Splash_Activity_2 a) {
        activity = a;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        AppConfig.handleTouch(activity, view);
        return false;
    }
}
