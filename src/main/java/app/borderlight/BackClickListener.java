/*
 * Click handler that makes a tapped view act like the system Back key by passing the tap to the
 * lighting activity's onBackPressed.
 */
package app.borderlight;

import android.view.View;

import lanrotra.edgelighting.ISOFT_LightingActivity;

public class BackClickListener implements View.OnClickListener {
    public final ISOFT_LightingActivity activity;

    public BackClickListener(ISOFT_LightingActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
