package app.borderlight.util;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationUtils;

import lanrotra.edgelighting.R;

public class AppConfig {
    /**
     * The part of the catalogue paths that names this app, e.g. "exit_35/" + urlSuffix.
     */
    public static String urlSuffix = "lanrotra.edgelighting";

    /**
     * Brief press feedback: the touched view shrinks a little and springs back.
     */
    public static void handleTouch(Activity activity, View view) {
        // The animation is loaded anew on each touch and replaces any animation still running on
        // the view.
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press_feedback));
    }
}
