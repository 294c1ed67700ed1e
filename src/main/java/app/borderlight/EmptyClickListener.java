/*
 * Click handler that ignores every tap; the activity passed in is not kept.
 */
package app.borderlight;

import android.view.View;

import lanrotra.edgelighting.ISOFT_LightingActivity;

public class EmptyClickListener implements View.OnClickListener {

    public EmptyClickListener(ISOFT_LightingActivity act) {
    }

    @Override
    public void onClick(View v) {
        // do nothing
    }
}
