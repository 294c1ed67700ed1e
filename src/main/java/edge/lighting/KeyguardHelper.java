/*
 * Lazily created singleton that reports whether the device lock is secure, holds one shared
 * publish subject for secure-state events, and runs a one-shot keyboard check.
 */
package edge.lighting;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.view.View;

public class KeyguardHelper {
    public Context mContext = null;
    public static KeyguardHelper instance;

    public rx.subjects.PublishSubject<Boolean> secureState;

    public static KeyguardHelper getInstance(Context context1) {
        // The first caller's context is kept for the process and later contexts are ignored; a
        // null first call leaves isDeviceSecure without a context.
        if (instance == null) {
            if (context1 != null) {
                instance =



                        new KeyguardHelper(context1);
            } else {
                instance =






                        new KeyguardHelper();
            }
        }
        return instance;
    }

    public KeyguardHelper() {
        mContext = null;
    }

    public KeyguardHelper(Context context) {
        this.mContext = context;
    }

    public rx.subjects.PublishSubject<Boolean> getSecureState() {



        // Created on first request, so every caller shares one subject.
        if (this.secureState == null) {
            this.secureState = rx.subjects.PublishSubject.create();
        }
        return this.secureState;
    }

    public boolean isDeviceSecure() {
        KeyguardManager keyguardManager = (KeyguardManager) this.mContext.getSystemService("keyguard");
        // A missing keyguard service reports the device as not secure.
        if (keyguardManager != null) {
            return keyguardManager.isKeyguardSecure();
        }
        return false;
    }

    /**
     * The context must be an Activity. The keyboard check runs once, on the current layout.
     */
    public boolean isKeyboardShown(Context context) {
        // Compares against the content view, so the height difference is the space the root view
        // has outside it.
        final View rootView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        final boolean[] zArr = {false};
        new KeyboardVisibilityListener(this, rootView, zArr).onGlobalLayout();
        return zArr[0];
    }
}
