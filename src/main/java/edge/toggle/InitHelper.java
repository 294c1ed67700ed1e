/*
 * Checked-change listener that ignores every change.
 */
package edge.toggle;

import android.widget.CompoundButton;

public final class InitHelper implements CompoundButton.OnCheckedChangeListener {

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {

    }
}
