package app.handlers;

import app.borderlight.util.AppConfig;
import app.data.ApiClient;
import lanrotra.edgelighting.Splashexitmatrixapps34.activities.Splash_Activity1;

/**
 * The fetch thread of Splash_Activity1: requests the splash list and hands the answer to
 * Splash1ResponseHandler, which reaches the activity through this holder.
 */
public class ActivityHolder implements Runnable {
    public final Splash_Activity1 activity;

    public ActivityHolder(Splash_Activity1 a) {
        activity = a;
    }

    @Override
    public void run() {
        // The request blocks, so this runnable must run off the main thread, where networking
        // throws.
        ApiClient.request("", "splash_35/" + AppConfig.urlSuffix, false, new Splash1ResponseHandler(this));
    }
}
