/*
 * When run, clears Splash_Activity1's backPressedOnce flag, so a back press made earlier is
 * forgotten from then on.
 */
package app.handlers;

import lanrotra.edgelighting.Splashexitmatrixapps34.activities.Splash_Activity1;

public class Splash1ResetRunnable implements Runnable {
    public final Splash_Activity1 splash_activity1;

    public Splash1ResetRunnable(Splash_Activity1 splash_activity1) {
        this.splash_activity1 = splash_activity1;
    }

    @Override
    public void run() {
        splash_activity1.backPressedOnce = false;
    }
}
