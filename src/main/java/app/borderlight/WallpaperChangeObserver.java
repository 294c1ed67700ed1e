/*
 * Content observer that calls updateRotationLock on a video engine each time the observed content
 * changes; of the three engine arguments, only the second is kept, and the handler chooses the
 * thread onChange runs on.
 */
package app.borderlight;

import android.database.ContentObserver;
import android.os.Handler;

import lanrotra.edgelighting.ISOFT_VideoLiveWallpaper;

public class WallpaperChangeObserver extends ContentObserver {
    public final ISOFT_VideoLiveWallpaper.VideoEngine listener;
    public WallpaperChangeObserver(ISOFT_VideoLiveWallpaper.VideoEngine videoEngine, ISOFT_VideoLiveWallpaper.VideoEngine videoEngine2, Handler handler, ISOFT_VideoLiveWallpaper videoEngine3) {
        super(handler);
        this.listener = videoEngine2;
    }
    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        listener.updateRotationLock();
    }
}
