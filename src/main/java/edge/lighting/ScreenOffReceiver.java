package edge.lighting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.drabelio.lockscreen.ISOFT_LockscreenService;
import com.drabelio.lockscreen.ISOFT_LockscreenViewService;

public class ScreenOffReceiver extends BroadcastReceiver {
    public final ISOFT_LockscreenService service;

    public ScreenOffReceiver(ISOFT_LockscreenService iSOFT_LockscreenService) {
        this.service = iSOFT_LockscreenService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reacts only to screen-off broadcasts; a null action would throw here.
        if (context != null && intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
            new Intent(this.service.context, ISOFT_LockscreenViewService.class);
            // Call state 0 means idle, so the activity is not launched during a ring or a call.
            if (((TelephonyManager) context.getSystemService("phone")).getCallState() == 0) {
                this.service.launchActivity();
            }
        }
    }
}
