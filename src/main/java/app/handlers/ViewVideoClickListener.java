/*
 * Accepts clicks and ignores them; the activity passed to the constructor is not kept.
 */
package app.handlers;

import android.view.View;

import lanrotra.edgelighting.Splashexitmatrixapps34.activities.Splash_Activity_2;

public class ViewVideoClickListener implements View.OnClickListener {

    public ViewVideoClickListener(Splash_Activity_2 a) {
    }

    @Override
    public void onClick(View view) {
    }
}
