/*
 * Shows a grid of video wallpapers whose names come from reflection over the public fields of
 * ResourceIds, skipping "gtm_analytics". onCreate stores the screen size in the "dim" preferences,
 * marks consent done and shows a loading dialog. It then schedules ListVideoAdapterUpdater after
 * one second and ListVideoDismissTask after two, both receiving this activity. The static
 * applySelectedWallpaper uses the static activity set in onCreate: it turns
 * VideoAdapter.selectedVideo into a raw-resource URI, saves it for ISOFT_VideoLiveWallpaper,
 * clears the wallpaper and opens the live-wallpaper screen.
 */
package lanrotra.edgelighting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import app.borderlight.ListVideoBackClick;
import app.borderlight.ListVideoAdapterUpdater;
import app.borderlight.ListVideoDismissTask;
import app.borderlight.ResourceIds;
import app.borderlight.VideoAdapter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class ISOFT_List_Video_Activity extends Activity {

	public GridView gridview;
	public VideoAdapter wallpaperHelper;

	public ArrayList<String> wallpaperFiles;
	public ProgressDialog buffer_progressbar;

	public ImageView back1;
	/**
	 * Set in onCreate and read by the static applySelectedWallpaper, so it refers to the most
	 * recently created instance.
	 */
	public static Activity activity;

	/**
	 * Records consent as done by writing isDone = true into the "consentpreff" file.
	 */
	public void saveConsentDone() {
		SharedPreferences.Editor editor = getSharedPreferences("consentpreff", MODE_PRIVATE).edit();
		editor.putBoolean("isDone", true);
		editor.apply();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;



		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);


		SharedPreferences state = getSharedPreferences("dim", MODE_PRIVATE);
		SharedPreferences.Editor editor = state.edit();
		editor.putInt("width", displayMetrics.widthPixels);
		editor.putInt("height", displayMetrics.heightPixels);
		// commit writes synchronously, so width and height are stored before the layout is
		// inflated.
		editor.commit();
		setContentView(R.layout.isoft_activity_list_video);

		saveConsentDone();
		gridview = (GridView) findViewById(R.id.listvideo);

		back1 = (ImageView) findViewById(R.id.back1);
		back1.setOnClickListener(new ListVideoBackClick(this));

		buffer_progressbar = new ProgressDialog(this);

		buffer_progressbar.setIndeterminate(false);
		buffer_progressbar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		buffer_progressbar.setMessage("Loading...");
		// Not cancelable, so back cannot close the dialog while loading.
		buffer_progressbar.setCancelable(false);
		buffer_progressbar.setMax(100);
		buffer_progressbar.show();

		Field[] fields = ResourceIds.class.getFields();
		wallpaperFiles = new ArrayList<String>();

		for (int count = 0; count < fields.length; count++) {
			// The pattern has no regex metacharacters, so only a field named exactly
			// "gtm_analytics" is skipped.
			if (!fields[count].getName().matches("gtm_analytics")) {
				wallpaperFiles.add(fields[count].getName());
			}}

		// Handlers created here post to this thread's looper; the updater runs at 1000 ms, one
		// second before the dismiss task at 2000 ms.
		final Handler h = new Handler();
		final int delay = 1000;

		h.postDelayed(new ListVideoAdapterUpdater(this), delay);

		final Handler h1 = new Handler();
		final int delay1 = 2000;

		h1.postDelayed(new ListVideoDismissTask(this), delay1);

	}

	public static  void applySelectedWallpaper() {
		String path = VideoAdapter.selectedVideo;
		if (path != null) {
			StringBuilder sb = new StringBuilder("android.resource://");
			sb.append(activity.getPackageName());
			sb.append("/raw/");
			sb.append(path);
			Uri videoUri = Uri.parse(sb.toString());
			SharedPreferences sharedPreferences2 = activity.getSharedPreferences(ISOFT_VideoLiveWallpaper.sharedPrefsName, 0);
			// The key is the string resource R.string.uri; mode 0 is MODE_PRIVATE.
			sharedPreferences2.edit().putString(activity.getString(R.string.uri), videoUri.toString()).commit();
		}
		if (path != null) {
			try {
				// An IOException from clearing is only logged, and the picker is still opened.
				activity.clearWallpaper();
			} catch (IOException e) {
				e.printStackTrace();
			}
			Intent intent = new Intent();
			// On API 16 and later the intent names the wallpaper component directly; older
			// versions open the generic live-wallpaper chooser.
			if (Build.VERSION.SDK_INT > 15) {
				intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
				String pkg = ISOFT_VideoLiveWallpaper.class.getPackage().getName();
				String cls = ISOFT_VideoLiveWallpaper.class.getCanonicalName();
				intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(pkg, cls));
			} else {
				intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			}
			activity.startActivity(intent);
		} else {
			// With nothing selected, only a toast is shown and no URI is saved.
			Toast.makeText(activity.getApplicationContext(), "Please Select Wallpaper", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onResume() {
		super.onResume();

	}
}
