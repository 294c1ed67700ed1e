package app.handlers;

import app.adapters.AppListAdapter;
import lanrotra.edgelighting.Splashexitmatrixapps34.activities.Splash_Activity1;

/**
 * Sets the app list adapter on the grid; posted to the UI thread because setAdapter touches views.
 */
public class ShowAppsRunnable implements Runnable {
    public final Splash_Activity1 activity;
    public final AppListAdapter adapter;

    public ShowAppsRunnable(Splash_Activity1 a, AppListAdapter b) {
        activity = a;
        adapter = b;
    }

    @Override
    public void run() {
        // Replaces any adapter already set, and the grid reloads from the new one.
        activity.mainGrid.setAdapter(adapter);
    }
}
