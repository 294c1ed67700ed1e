/*
 * Passes every touch on a view to AppConfig.handleTouch; returning false leaves the event
 * unconsumed, so the view still gets its click.
 */
package app.handlers;

import android.view.MotionEvent;
import android.view.View;

import app.borderlight.util.AppConfig;
import lanrotra.edgelighting.Splashexitmatrixapps34.activities.BackActivity;

public class BackTouchListener implements View.OnTouchListener {
    public final BackActivity activity;
    public BackTouchListener(BackActivity e){
        activity = e;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AppConfig.handleTouch(activity, v);
        return false;
    }
}
