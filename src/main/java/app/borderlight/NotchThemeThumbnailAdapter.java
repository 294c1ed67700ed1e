/*
 * Rows are recycled through a ViewHolder stored in the view tag. Sizing scaled from a 1080x1920
 * reference therefore runs once per inflated row. Each bind decodes the image for its position and
 * sets a ThemeClickListener that carries that position.
 */
package app.borderlight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.io.InputStream;

import lanrotra.edgelighting.R;

/**
 * Same layout as ColorPresetThumbnailAdapter, but reads images from the "thumb" asset folder and
 * opens a theme on click.
 */
public class NotchThemeThumbnailAdapter extends BaseAdapter {
	public LayoutInflater inflater;
    public Context context;
    public int thumbWidth ;
    /**
     * Asset names; their count is the row count and the index is the position passed to
     * ThemeClickListener.
     */
    public String[] thumbFiles;
    
    public NotchThemeThumbnailAdapter(Context c, String[] files) {
    	inflater = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	context = c;
    	thumbFiles = files;
    	thumbWidth = context.getResources().getDisplayMetrics().widthPixels/2;
    }

    public int getCount() {
        return thumbFiles.length;
    }

    public Object getItem(int position) {
        return thumbFiles[position];
    }

    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
    	public ImageView thumbnail,playThumb;
    }
	@SuppressLint("InflateParams")
	public View getView(final int position, View convertView, ViewGroup parent) {
       
		ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.isoft_row1, null);
            holder = new ViewHolder();
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail1);
            holder.playThumb = (ImageView) convertView.findViewById(R.id.play_thumb1);

            // Integer scaling from the reference. On a 1440x2560 screen the play image is
            // 340*1440/1080=453 by 410*2560/1920=546 pixels.
            RelativeLayout.LayoutParams PlayLayoutParam = new RelativeLayout.LayoutParams((340*context.getResources().getDisplayMetrics().widthPixels)/1080,(410*context.getResources().getDisplayMetrics().heightPixels)/1920);
          	PlayLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
    		holder.playThumb.setLayoutParams(PlayLayoutParam);
    		
        	// The thumbnail is 450 rather than 410 reference pixels tall, centred, with 5-pixel
        	// vertical margins.
        	FrameLayout.LayoutParams thum=new FrameLayout.LayoutParams((340*context.getResources().getDisplayMetrics().widthPixels)/1080,(450*context.getResources().getDisplayMetrics().heightPixels)/1920);
    		thum.gravity=Gravity.CENTER;
    		thum.setMargins(0, 5, 0, 5);
    		holder.thumbnail.setLayoutParams(thum);

            convertView.setTag(holder);
        } 
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        InputStream imgStream2 = null;
        
        try {
        	imgStream2 = context.getAssets().open("thumb/" + thumbFiles[position]);
        } 
        catch (IOException e) {
        	e.printStackTrace();
        }
        // A missing asset leaves the stream null, decodeStream returns null and the row shows no
        // image.
        Bitmap bitmap = BitmapFactory.decodeStream(imgStream2);
        try {
        	if (imgStream2 != null) {
        		imgStream2.close();
        	}
        } 
        catch (IOException e) {
        	e.printStackTrace();
        }
        holder.thumbnail.setImageBitmap(bitmap);

        // The listener is replaced on every bind so a recycled row opens the theme for its current
        // position.
        holder.thumbnail.setOnClickListener(new ThemeClickListener(this, position));

        return convertView;
    }
}
