package app.borderlight;

import android.content.Intent;
import android.view.View;

import lanrotra.edgelighting.ISOFT_AppLauncher;
import lanrotra.edgelighting.ISOFT_LightingActivity;

public class LauncherLightingClick implements View.OnClickListener {
    public final ISOFT_AppLauncher launcher;
    public LauncherLightingClick(ISOFT_AppLauncher launcher) {
        this.launcher = launcher;
    }
    @Override
    public void onClick(View v) {
        ISOFT_AppLauncher activity = launcher;
        // Starts the lighting screen first and then calls showAdMobInterstitial, keeping the same order as
        // the other launcher buttons.
        activity.startActivity(new Intent(activity,ISOFT_LightingActivity.class));
        ISOFT_AppLauncher.showAdMobInterstitial(launcher);
    }
}
