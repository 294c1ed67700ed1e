/*
 * Shows a grid of thumbnails listed from the "thumb1" asset folder through
 * ColorPresetThumbnailAdapter and stores chosen colours in four numbered slots in the preference
 * file named after the package. An interstitial ad is recreated and loaded on each resume and
 * shown on back press when loaded.
 */
package lanrotra.edgelighting;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;
import android.widget.ImageView;

import com.facebook.ads.InterstitialAd;

import app.borderlight.SettingBackClick;
import app.borderlight.SettingAdListener;
import app.borderlight.ColorPresetThumbnailAdapter;

import java.io.IOException;

public class ISOFT_SettingActivity extends Activity {


    public String[] thumbNames;

    public GridView gridview;
    public SharedPreferences prefs;
    public ImageView back;

    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // The ad is shown only if it has loaded; back navigation proceeds either way.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new SettingAdListener(this));
        interstitialAd.loadAd();
    }

    /**
     * h picks the slot, e.g. h = 2 writes key "<package>.color.2"; values outside 1..4 are
     * ignored.
     */
    public final void saveColor(int h, int i) {
        Log.d("if_you_need_color", String.valueOf(i));
        if (h == 1) {
            prefs.edit().putInt(getPackageName() + ".color.1", i).apply();
        } else if (h == 2) {
            prefs.edit().putInt(getPackageName() + ".color.2", i).apply();
        } else if (h == 3) {
            prefs.edit().putInt(getPackageName() + ".color.3", i).apply();
        } else if (h == 4) {
            prefs.edit().putInt(getPackageName() + ".color.4", i).apply();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.isoft_activity_setting);

        gridview = (GridView) findViewById(R.id.listvideo1);

        try {
            // An IOException leaves thumbNames null, and that null is what the adapter receives.
            thumbNames = getAssets().list("thumb1");
        } catch (IOException e) {
            e.printStackTrace();
        }
        gridview.setAdapter(new ColorPresetThumbnailAdapter(this, thumbNames));

        // prefs is null until this line, so saveColor works only once onCreate has reached it.
        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        back = findViewById(R.id.bck);
        back.setOnClickListener(new SettingBackClick(this));
    }
}
