/*
 * Dialog handler for Splash_Activity1: a positive press reruns checkPermissions, discarding its
 * result; any other button is ignored.
 */
package app.handlers;

import android.content.DialogInterface;

import lanrotra.edgelighting.Splashexitmatrixapps34.activities.Splash_Activity1;

public class Splash1DialogListener implements DialogInterface.OnClickListener {
    public final Splash_Activity1 activity;
    public Splash1DialogListener(Splash_Activity1 a){
        activity = a;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Splash_Activity1.checkPermissions(activity);
        }
    }
}
