/*
 * Seek bar listener that sets the volume of stream 3 to the bar's progress, but only while the
 * play-audio checkbox is ticked; touch start and stop are ignored.
 */
package app.borderlight;

import android.widget.SeekBar;

import lanrotra.edgelighting.ISOFT_VideoLiveWallpaperSettings;

public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ISOFT_VideoLiveWallpaperSettings settings;
    public VolumeSeekListener(ISOFT_VideoLiveWallpaperSettings settings) {
        this.settings = settings;
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (settings.playAudioCheckBox.isChecked()) {
            // Progress is used directly as the volume index with no flags, so progress 5 sets
            // index 5; changes made in code apply as well, because fromUser is not checked.
            settings.audioManager.setStreamVolume(3, progress, 0);
        }
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
}
