/*
 * On a screen-off broadcast, asks the lockscreen service to launch its activity unless a call is
 * ringing or active.
 */
package edge.lighting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.drabelio.lockscreen.ISOFT_LockscreenService;

public class ScreenOffReceiver extends BroadcastReceiver {
    public final ISOFT_LockscreenService service;

    public ScreenOffReceiver(ISOFT_LockscreenService iSOFT_LockscreenService) {
        this.service = iSOFT_LockscreenService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context != null && intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            // Call state 0 is TelephonyManager.CALL_STATE_IDLE, so a ringing or off-hook call
            // suppresses the launch.
            if (((TelephonyManager) context.getSystemService("phone")).getCallState() == 0) {
                this.service.launchActivity();
            }
        }
    }
}
