/*
 * Turns a horizontal finger drag into movement of the service's foreground layout. DOWN records
 * where the finger started. MOVE stores the clamped offset through setDragX, places the layout at
 * the returned value and sends message 0 to the service's handler. UP and CANCEL pass the last
 * stored offset to slideInLayout, which decides the outcome.
 */
package lock.edge.lighting;

import android.view.MotionEvent;
import android.view.View;

import com.drabelio.lockscreen.ISOFT_LockscreenViewService;

/**
 * Drags the foreground layout to the right with the finger; on release slideInLayout either
 * snaps it back or, past half the screen, unlocks.
 */
public class LockTouchListener implements View.OnTouchListener {
    public final ISOFT_LockscreenViewService service;
    public float startX;

    public LockTouchListener(ISOFT_LockscreenViewService service) {
        this.service = service;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used so the measurement does not shift as the dragged
                // layout moves under the finger.
                startX = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset is clamped at 0, so dragging left of the start leaves the layout in
                // place. For example, with a start of 100, a finger at 60 gives 0 and a finger at
                // 250 gives 150.
                float x = ISOFT_LockscreenViewService.setDragX(service, Math.max(0, event.getRawX() - startX));
                ISOFT_LockscreenViewService.getForegroundLayout(service).setX(x);
                ISOFT_LockscreenViewService.getHandler(service).sendEmptyMessage(0);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL is handled like UP so an interrupted gesture still settles the layout instead
            // of leaving it offset.
            case MotionEvent.ACTION_CANCEL:
                ISOFT_LockscreenViewService.slideInLayout(service, ISOFT_LockscreenViewService.getDragX(service));
                break;
            default:
                break;
        }
        // Returning true for every action keeps the rest of the gesture's events coming to this
        // listener.
        return true;
    }
}
