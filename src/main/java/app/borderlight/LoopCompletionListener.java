/*
 * Media completion listener that starts the player again each time playback ends, so the clip
 * loops; the settings argument is unused.
 */
package app.borderlight;

import android.media.MediaPlayer;

import lanrotra.edgelighting.ISOFT_VideoLiveWallpaperSettings;

public class LoopCompletionListener implements MediaPlayer.OnCompletionListener {
    public LoopCompletionListener(ISOFT_VideoLiveWallpaperSettings settings) {
    }
    @Override
    public void onCompletion(MediaPlayer player) {
        player.start();
    }
}
