package lock.edge.lighting;

import android.view.MotionEvent;
import android.view.View;

import com.drabelio.lockscreen.ISOFT_LockscreenViewService;

/**
 * Takes the touches that reach the lock view itself, so none falls through the lock screen.
 */
public class ViewTouchListener implements View.OnTouchListener {
    public final ISOFT_LockscreenViewService service;

    public ViewTouchListener(ISOFT_LockscreenViewService service) {
        this.service = service;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Consumes every action, DOWN included, so the later moves of the gesture also stop here.
        return true;
    }
}
