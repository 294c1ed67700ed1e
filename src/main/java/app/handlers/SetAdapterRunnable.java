/*
 * Attaches a prepared adapter to the back screen's app list view when run; as it touches a view,
 * it belongs on the main thread.
 */
package app.handlers;

import app.adapters.AppListAdapter;
import lanrotra.edgelighting.Splashexitmatrixapps34.activities.BackActivity;

public class SetAdapterRunnable implements Runnable {
    public final BackActivity activity;
    public final AppListAdapter adapter;

    public SetAdapterRunnable(BackActivity a, AppListAdapter b) {
        activity = a;
        adapter = b;
    }

    @Override
    public void run() {
        activity.appListView.setAdapter(adapter);
    }
}
