/*
 * Marks the keyboard as shown when the root view is over 100 pixels taller than the watched view,
 * writing into the caller's one-element array. It never clears the flag, and the helper argument
 * is unused.
 */
package edge.lighting;

import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final boolean[] keyboardShownFlags;
    public final View view;

    public KeyboardVisibilityListener(KeyguardHelper keyguardHelper, View view2, boolean[] zArr) {
        this.view = view2;
        this.keyboardShownFlags = zArr;
    }

    @Override
    public void onGlobalLayout() {
        if (this.view.getRootView().getHeight() - this.view.getHeight() > 100) {
            this.keyboardShownFlags[0] = true;
        }
    }
}
