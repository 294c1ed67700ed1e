package app.borderlight;

import lanrotra.edgelighting.ISOFT_List_Video_Activity;

/**
 * Must run on the main thread; it dismisses buffer_progressbar.
 */
public class ListVideoDismissTask implements Runnable {
    public final ISOFT_List_Video_Activity activity;
    public ListVideoDismissTask(ISOFT_List_Video_Activity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.buffer_progressbar.dismiss();
    }
}
