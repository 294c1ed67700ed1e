/*
 * Dialog button handler that opens the activity named by the launcher's autoStartPackage and
 * autoStartActivity fields, then asks the user by toast to turn on autostart.
 */
package app.borderlight;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import lanrotra.edgelighting.ISOFT_AppLauncher;

public class AutostartDialogClick implements DialogInterface.OnClickListener {
    public final ISOFT_AppLauncher launcher;

    public AutostartDialogClick(ISOFT_AppLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any exception, for example when that component is absent, is swallowed and the toast is
        // skipped, so the click then does nothing.
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(launcher.autoStartPackage,launcher.autoStartActivity));
            launcher.startActivity(intent);
            Toast.makeText(launcher,"Turn on autostart for this app from the list", 0).show();
        } catch (Exception ignored) {
        }
    }
}
