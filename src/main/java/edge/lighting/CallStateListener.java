/*
 * Phone state listener that does nothing on call state changes; the constructor ignores the
 * activity it receives.
 */
package edge.lighting;

import android.telephony.PhoneStateListener;

import com.drabelio.lockscreen.ISOFT_LockscreenActivity;

public  class CallStateListener extends PhoneStateListener {

    public CallStateListener(ISOFT_LockscreenActivity iSOFT_LockscreenActivity) {
    }

    @Override
    public void onCallStateChanged(int i, String s) {
    }
}
