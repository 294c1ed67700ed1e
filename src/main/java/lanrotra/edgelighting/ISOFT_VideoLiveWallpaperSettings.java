/*
 * Provides the settings screen of the video wallpaper. onCreate wires each control to its own
 * listener class. onResume loads an interstitial ad and loops a preview of the current video, and
 * onPause stops the loop and saves the audio choice. A file picked with openFilePicker is stored
 * as the wallpaper's uri, and the system live-wallpaper preview then opens for
 * ISOFT_VideoLiveWallpaper.
 */
package lanrotra.edgelighting;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.VideoView;

import com.facebook.ads.InterstitialAd;

import app.borderlight.EmptyCompletionListener;
import app.borderlight.LoopCompletionListener;
import app.borderlight.VideoAdapter;
import app.borderlight.VolumeSeekListener;
import app.borderlight.WallpaperSetClick;
import app.borderlight.WallpaperSettingsAdListener;
import app.borderlight.WallpaperSettingsApplyClick;
import app.borderlight.WallpaperSettingsBackClick;
import app.borderlight.WallpaperSettingsVideoClick;

/**
 * Settings of ISOFT_VideoLiveWallpaper: audio on or off, music volume, a video from the list or
 * from a file, and a looping preview of the current video.
 */
public class ISOFT_VideoLiveWallpaperSettings extends Activity {
    /**
     * The request code that onActivityResult matches to accept only the file picker's answer.
     */
    public static final int PICK_VIDEO = 1;

    public CheckBox playAudioCheckBox;
    public AudioManager audioManager;
    public String selectedName;
    public VideoView preview;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.isoft_activity_video_settings);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        playAudioCheckBox = (CheckBox) findViewById(R.id.play_audio);
        // The box shows the stored choice. It is written back only in onPause, so the wallpaper
        // picks it up the next time it creates a player.
        playAudioCheckBox.setChecked(getSharedPreferences(ISOFT_VideoLiveWallpaper.PREFS_NAME, 0).getBoolean(ISOFT_VideoLiveWallpaper.KEY_PLAY_AUDIO, false));

        SeekBar volume = (SeekBar) findViewById(R.id.volume);
        // The bar spans 0 to the music stream's maximum and starts at the current level, so each
        // position is one stream volume step.
        volume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        volume.setOnSeekBarChangeListener(new VolumeSeekListener(this));

        preview = (VideoView) findViewById(R.id.preview);
        findViewById(R.id.back).setOnClickListener(new WallpaperSettingsBackClick(this));
        findViewById(R.id.choose_video).setOnClickListener(new WallpaperSettingsVideoClick(this));
        findViewById(R.id.set_wallpaper).setOnClickListener(new WallpaperSetClick(this));
        findViewById(R.id.pick_file).setOnClickListener(new WallpaperSettingsApplyClick(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // WallpaperSetClick reads the video chosen in the list from this extra.
        getIntent().putExtra("MESSAGE", VideoAdapter.selectedVideo);
        // A new ad is made and loaded on every resume.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new WallpaperSettingsAdListener(this));
        interstitialAd.loadAd();

        // The preview loops the current wallpaper video while the screen is shown.
        String uri = getSharedPreferences(ISOFT_VideoLiveWallpaper.PREFS_NAME, 0).getString(getString(R.string.uri), null);
        // With no stored video, the preview is left empty.
        if (uri != null) {
            preview.setVideoURI(Uri.parse(uri));
            preview.setOnCompletionListener(new LoopCompletionListener(this));
            preview.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen: the preview stops at its end instead of starting over.
        preview.setOnCompletionListener(new EmptyCompletionListener(this));
        preview.pause();
        // apply saves the choice in the background, without blocking the pause.
        getSharedPreferences(ISOFT_VideoLiveWallpaper.PREFS_NAME, 0).edit().putBoolean(ISOFT_VideoLiveWallpaper.KEY_PLAY_AUDIO, playAudioCheckBox.isChecked()).apply();
    }

    @Override
    public void onBackPressed() {
        // An ad is shown only if it has loaded; the activity closes through super.onBackPressed
        // either way.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
        super.onBackPressed();
    }

    /**
     * Asks the system for a video file; the answer comes back to onActivityResult.
     */
    public void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        // The openable category limits the picker to files that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("video/*");
        startActivityForResult(intent, PICK_VIDEO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code, or an empty answer changes nothing.
        if (requestCode != PICK_VIDEO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // The wallpaper reads the file later, so the read grant is kept.
        getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // commit writes before returning, so the uri is stored before the preview starts the
        // wallpaper that reads it.
        getSharedPreferences(ISOFT_VideoLiveWallpaper.PREFS_NAME, 0).edit().putString(getString(R.string.uri), uri.toString()).commit();
        // This opens the system preview of this app's video wallpaper, where the user confirms
        // setting it.
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this, ISOFT_VideoLiveWallpaper.class));
        startActivity(intent);
    }
}
