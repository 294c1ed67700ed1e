/*
 * Binds a list of video file names to thumbnail rows. Each name, with ".mp4" removed, is looked up
 * as a raw resource, and Glide loads that resource into a rounded image view. A tap hands the
 * row's position to ThumbClickListener. Rows are recycled through a ViewHolder kept in the view's
 * tag.
 */
package app.borderlight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.List;

import lanrotra.edgelighting.R;

public class VideoAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Static, so one selection is shared by every adapter instance; ThumbClickListener writes it.
     */
    public static String selectedVideo;
    /**
     * The constructor replaces this empty list with the caller's list itself, so later changes the
     * caller makes show up here.
     */
    public List<String> videoNames = new ArrayList<>();

    class ViewHolder {
        public SelectableRoundedImageView thumbnail;
        public ImageView playButton;

        public ViewHolder() {
        }
    }

    @Override
    public Object getItem(int position) {
        return this.videoNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        // A row's id is just its position.
        return (long) position;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(int i, View view, ViewGroup viewGroup) {
        Uri thumbUri;
        ViewHolder holder;
        // Sizes are set only when a row is first inflated and are scaled from a 1080x1920
        // reference. On a 720-pixel-wide screen the play button is 720*92/1080 = 61 wide (integer
        // division), and the thumbnail is 720*490/1080 = 326 wide.
        if (view == null) {
            // With a null parent, the root layout params from the XML are not applied, which is
            // why both child sizes are set explicitly below.
            view = this.inflater.inflate(R.layout.isoft_row, null);
            holder = new ViewHolder();
            holder.thumbnail = view.findViewById(R.id.thumbnail);
            holder.playButton = view.findViewById(R.id.play_thumb);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ((context.getResources().getDisplayMetrics().widthPixels * 92) / 1080),
                    ((context.getResources().getDisplayMetrics().heightPixels * 92) / 1920));
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            holder.playButton.setLayoutParams(params);

            FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(
                    ((context.getResources().getDisplayMetrics().widthPixels * 490) / 1080),
                    (context.getResources().getDisplayMetrics().heightPixels * 690) / 1920);

            params3.setMargins(3, 3, 3, 3);
            holder.thumbnail.setLayoutParams(params3);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        try {
            thumbUri = Uri.parse(this.videoNames.get(i));
            if (thumbUri != null) {
                String videoName = this.videoNames.get(i).replace(".mp4", "");
                // getIdentifier finds a raw resource by name and returns 0 when none exists.
                int thumbResId = context.getResources().getIdentifier(
                        videoName,
                        "raw",
                        context.getPackageName()
                );
                String packageName = context.getPackageName();
                RequestManager requestManager = Glide.with(this.context);
                Uri videoUri = Uri.parse("android.resource://" + packageName + "/" + thumbResId);
                RequestBuilder<android.graphics.drawable.Drawable> requestBuilder = requestManager.asDrawable();
                // the raw video resource is the model the thumbnail is loaded from
                requestBuilder.load(videoUri);
                requestBuilder.into(holder.thumbnail);
                // A new listener is set on every bind, so a recycled view always clicks through
                // with its current position.
                holder.thumbnail.setOnClickListener(new ThumbClickListener(this, i));
            }
        } catch (Exception e) {
        }
        return view;
    }

    public VideoAdapter(Context context, List<String> originalVideos) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.videoNames = originalVideos;
    }

    @Override
    public int getCount() {
        // One less than the number of names, so the last name gets no row; for example, 5 names
        // give 4 rows.
        return this.videoNames.size() - 1;
    }
}
