/*
 * Click handler for one thumbnail row: it stores that row's video name, minus ".mp4", in
 * VideoAdapter's static selection, then calls the list activity to apply it.
 */
package app.borderlight;

import android.view.View;

import lanrotra.edgelighting.ISOFT_List_Video_Activity;

public class ThumbClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final int position;

    public ThumbClickListener(final VideoAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        VideoAdapter.selectedVideo = this.adapter.videoNames.get(this.position).replace(".mp4", "");
        ISOFT_List_Video_Activity.applySelectedWallpaper();
    }
}
