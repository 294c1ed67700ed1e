/*
 * Plays a stored video in a loop as a live wallpaper. The engine creates a MediaPlayer when its
 * surface appears, using the uri saved under R.string.uri, and releases it when the surface goes.
 * Playback pauses and resumes with visibility. A content observer on the auto-rotate setting lets
 * the engine switch the video between cropped and fitted scaling.
 */
package lanrotra.edgelighting;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import app.borderlight.SurfaceHolderWrapper;
import app.borderlight.WallpaperChangeObserver;

/**
 * Live wallpaper that loops the video whose uri is stored under R.string.uri in PREFS_NAME.
 */
public class ISOFT_VideoLiveWallpaper extends WallpaperService {
    public static final String PREFS_NAME = "video_live_wallpaper";
    public static final String sharedPrefsName = PREFS_NAME;
    /** The settings screen's audio choice, in the same file. */
    public static final String KEY_PLAY_AUDIO = "play_audio";

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    public class VideoEngine extends Engine {
        public MediaPlayer player;
        public WallpaperChangeObserver observer;
        public boolean rotationLocked;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // The Handler makes the observer's callbacks run on the thread that created the
            // engine.
            observer = new WallpaperChangeObserver(this, this, new Handler(), ISOFT_VideoLiveWallpaper.this);
            // false watches only this exact setting uri, not its descendants.
            getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, observer);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
            super.onSurfaceCreated(surfaceHolder);
            String uri = getSharedPreferences(PREFS_NAME, 0).getString(getString(R.string.uri), null);
            // With no stored uri, nothing plays and player stays null, which onVisibilityChanged
            // and release both check.
            if (uri == null) {
                return;
            }
            player = new MediaPlayer();
            try {
                player.setDisplay(new SurfaceHolderWrapper(surfaceHolder));
                player.setDataSource(ISOFT_VideoLiveWallpaper.this, Uri.parse(uri));
                player.setLooping(true);
                // Audio plays at full volume only when play_audio is true; otherwise both channels
                // are muted.
                float volume = getSharedPreferences(PREFS_NAME, 0).getBoolean(KEY_PLAY_AUDIO, false) ? 1f : 0f;
                player.setVolume(volume, volume);
                // prepare blocks until the player is ready, so the scaling mode and start that
                // follow act on a prepared player.
                player.prepare();
                updateRotationLock();
                player.start();
            } catch (Exception e) {
                // Any failure, such as a file that can't be opened, releases the player so later
                // callbacks see null instead of a broken player.
                e.printStackTrace();
                release();
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (player == null) {
                return;
            }
            if (visible) {
                // start resumes from the paused position.
                player.start();
            } else if (player.isPlaying()) {
                player.pause();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            super.onSurfaceDestroyed(surfaceHolder);
            // The player draws on this surface, so it is released here, and onSurfaceCreated
            // builds a new one.
            release();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            release();
            if (observer != null) {
                getContentResolver().unregisterContentObserver(observer);
            }
        }

        public void release() {
            if (player != null) {
                player.release();
                // Clearing the field makes a second call, from onDestroy after onSurfaceDestroyed,
                // do nothing.
                player = null;
            }
        }

        /**
         * Re-reads the rotation-lock setting: with rotation locked the video fills the screen and
         * is cropped, with auto-rotate on it is fitted whole.
         */
        public void updateRotationLock() {
            // A value of 0 means auto-rotate is off. A missing setting defaults to 0 and is
            // treated as locked.
            rotationLocked = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 0;
            if (player != null) {
                player.setVideoScalingMode(rotationLocked ? MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING : MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            }
        }
    }
}
