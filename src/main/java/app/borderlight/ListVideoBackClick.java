/*
 * Back button handler for the video list screen; it calls onBackPressed, so the button acts like
 * the system back key.
 */
package app.borderlight;

import android.view.View;

import lanrotra.edgelighting.ISOFT_List_Video_Activity;

public class ListVideoBackClick implements View.OnClickListener {
    public final ISOFT_List_Video_Activity activity;
    public ListVideoBackClick(ISOFT_List_Video_Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
