/*
 * Moves on from Splash_Activity1 when clicked; below Android 6.0 it goes straight on, and the
 * short-circuit means checkPermissions is only called from 6.0 up, proceeding when it returns
 * true.
 */
package app.handlers;

import android.os.Build;
import android.view.View;

import lanrotra.edgelighting.Splashexitmatrixapps34.activities.Splash_Activity1;

public class Splash1PermissionClickListener implements View.OnClickListener {
    public final Splash_Activity1 activity;
    public Splash1PermissionClickListener(Splash_Activity1 a){
        activity = a;
    }
    @Override
    public void onClick(View view) {
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M) || Splash_Activity1.checkPermissions(activity)) {
            Splash_Activity1.openNext(activity);
        }
    }
}
