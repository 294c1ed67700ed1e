/*
 * Adapter that shows one thumbnail per asset file name from the "thumb1" folder and attaches a
 * ColorPresetClickListener that carries the row position. Rows are recycled through a ViewHolder
 * kept in the view tag. Sizing therefore runs once per inflated row, while the image is decoded
 * again on every bind. All sizes are scaled from a 1080x1920 reference to the current screen, so
 * the proportions stay the same on any display.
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

public class ColorPresetThumbnailAdapter extends BaseAdapter {
	public LayoutInflater inflater;
    public Context context;
    /**
     * Half the screen width in pixels, computed once when the adapter is built.
     */
    public int thumbWidth ;
    /**
     * Names relative to the "thumb1/" asset folder; the array length is the row count and the
     * index is the position handed to the click listener.
     */
    public String[] thumbFiles;
    
    public ColorPresetThumbnailAdapter(Context c, String[] files) {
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

    /**
     * Holds a row's two image views so a recycled row skips findViewById.
     */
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
            
            // Scales proportionally from the 1080x1920 reference with truncating integer division.
            // On a 720x1280 screen the play image is 340*720/1080=226 by 410*1280/1920=273 pixels.
            RelativeLayout.LayoutParams PlayLayoutParam = new RelativeLayout.LayoutParams((340*context.getResources().getDisplayMetrics().widthPixels)/1080,(410*context.getResources().getDisplayMetrics().heightPixels)/1920);
          	PlayLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
    		holder.playThumb.setLayoutParams(PlayLayoutParam);
    		
    		
            // Same width as the play image but taller. On a 1080x1920 screen it is 340x450 pixels,
            // centred, with 5-pixel top and bottom margins.
            android.widget.FrameLayout.LayoutParams thum=new FrameLayout.LayoutParams((340*context.getResources().getDisplayMetrics().widthPixels)/1080,(450*context.getResources().getDisplayMetrics().heightPixels)/1920);
    		thum.gravity=Gravity.CENTER;
    		thum.setMargins(0, 5, 0, 5);
    		holder.thumbnail.setLayoutParams(thum);
    		
    		
            convertView.setTag(holder);
        } 
        else {
            // A recycled row keeps its earlier sizing and only gets a new image and listener
            // below.
            holder = (ViewHolder) convertView.getTag();
        }

        // If the asset cannot be opened, the stream stays null and BitmapFactory.decodeStream
        // returns null, so the row shows no image instead of failing.
        InputStream imgStream1 = null;
        
        try {
        	imgStream1 = context.getAssets().open("thumb1/" + thumbFiles[position]);
        } 
        catch (IOException e) {
        	e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(imgStream1);
        try {
        	if (imgStream1 != null) {
        		imgStream1.close();
        	}
        } 
        catch (IOException e) {
        	e.printStackTrace();
        }
        holder.thumbnail.setImageBitmap(bitmap);

        // A fresh listener is set on every bind so that a recycled view reports its current
        // position, not the one it was inflated for.
        holder.thumbnail.setOnClickListener(new ColorPresetClickListener(this, position));

        return convertView;
    }
}
