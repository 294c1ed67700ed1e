/*
 * Media completion listener whose callback is empty, so the player simply stops when playback
 * ends; the settings argument is ignored.
 */
package app.borderlight;

import android.media.MediaPlayer;

import lanrotra.edgelighting.ISOFT_VideoLiveWallpaperSettings;

public class EmptyCompletionListener implements MediaPlayer.OnCompletionListener {
    public EmptyCompletionListener(ISOFT_VideoLiveWallpaperSettings settings) {
    }
    @Override
    public void onCompletion(MediaPlayer player) {
    }
}
