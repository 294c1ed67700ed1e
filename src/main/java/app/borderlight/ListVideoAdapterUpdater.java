/*
 * Runnable that builds a new VideoAdapter from the activity's wallpaperFiles, stores it in
 * wallpaperHelper and attaches it to the grid; because it sets a view's adapter, it must run on
 * the main thread.
 */
package app.borderlight;

import lanrotra.edgelighting.ISOFT_List_Video_Activity;

public class ListVideoAdapterUpdater implements Runnable {
    public final ISOFT_List_Video_Activity activity;
    public ListVideoAdapterUpdater(ISOFT_List_Video_Activity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.wallpaperHelper = new VideoAdapter(activity, activity.wallpaperFiles);
        activity.gridview.setAdapter(activity.wallpaperHelper);
    }
}
