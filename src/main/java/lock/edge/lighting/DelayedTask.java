/*
 * Writes the current time into service.timeText and then re-posts itself on the given Handler 1000
 * ms later. Once posted, it keeps running until it is removed from that handler. The handler must
 * run on the thread that owns timeText.
 */
package lock.edge.lighting;

import android.os.Handler;
import android.text.format.DateFormat;

import com.drabelio.lockscreen.ISOFT_LockscreenViewService;

import java.util.Calendar;

/**
 * The lock-screen clock: shows the current time and runs again a second later.
 */
public class DelayedTask implements Runnable {
    public final ISOFT_LockscreenViewService service;
    public final Handler handler;

    public DelayedTask(ISOFT_LockscreenViewService service, Handler handler) {
        this.service = service;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Lowercase "hh" gives 12-hour time with no AM/PM marker, so 13:05 shows as "01:05".
        String format = DateFormat.is24HourFormat(service) ? "HH:mm" : "hh:mm";
        service.timeText.setText(DateFormat.format(format, Calendar.getInstance()));
        // The one-second delay is counted from the end of this run, so the ticks drift by the run
        // time. Only handler.removeCallbacks(this) stops the loop.
        handler.postDelayed(this, 1000);
    }
}
