/*
 * Dialog button handler for Splash_Activity_2: only the positive button starts the storage
 * permission check, and other buttons do nothing here.
 */
package app.handlers;

import android.content.DialogInterface;

import lanrotra.edgelighting.Splashexitmatrixapps34.activities.Splash_Activity_2;

public class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final Splash_Activity_2 activity;

    public PermissionDialogListener(Splash_Activity_2 a) {
        activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Splash_Activity_2.checkStoragePermissionsFor(activity);
        }
    }
}
