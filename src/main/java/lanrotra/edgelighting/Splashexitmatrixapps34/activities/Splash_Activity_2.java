/*
 * Runs the second menu screen. onCreate gives the create and view buttons their touch and click
 * handlers, starts loading a native ad whose listener receives this activity, and checks storage
 * permissions. The static accessors let that listener and the other handlers reach the banner
 * layout, the native ad and its container. checkStoragePermissions requests only the missing read
 * and write permissions. onRequestPermissionsResult acts on the first denied result it finds,
 * either with a rationale dialog or with a toast pointing to the settings.
 */
package lanrotra.edgelighting.Splashexitmatrixapps34.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

import app.handlers.CreateVideoClickListener;
import app.handlers.CreateVideoTouchListener;
import app.handlers.PermissionDialogListener;
import app.handlers.SplashNativeAdListener;
import app.handlers.ViewVideoClickListener;
import app.handlers.ViewVideoTouchListener;

import lanrotra.edgelighting.R;

/**
 * The menu after Splash_Activity1: create and view buttons, a native ad with a banner layout shown
 * instead when the ad fails, and the storage permission check.
 */
public class Splash_Activity_2 extends AppCompatActivity {
    public ImageView createButton, viewButton;
    /**
     * Not set in onCreate; it stays null until setNativeAdContainer assigns it.
     */
    public LinearLayout nativeAdContainer;
    public LinearLayout bannerLayout;
    public NativeAd nativeAd;

    /**
     * Static entry point so code holding only the activity can run the check, and the request,
     * again.
     */
    public static void checkStoragePermissionsFor(Splash_Activity_2 activity) {
        activity.checkStoragePermissions();
    }

    public static LinearLayout getBannerLayout(Splash_Activity_2 activity) {
        return activity.bannerLayout;
    }

    public static void setNativeAdContainer(Splash_Activity_2 activity, LinearLayout container) {
        activity.nativeAdContainer = container;
    }

    public static LinearLayout getNativeAdContainer(Splash_Activity_2 activity) {
        return activity.nativeAdContainer;
    }

    public static NativeAd getNativeAd(Splash_Activity_2 activity) {
        return activity.nativeAd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_2);

        createButton = findViewById(R.id.create);
        createButton.setOnTouchListener(new CreateVideoTouchListener(this));
        createButton.setOnClickListener(new CreateVideoClickListener(this));

        viewButton = findViewById(R.id.view);
        viewButton.setOnTouchListener(new ViewVideoTouchListener(this));
        viewButton.setOnClickListener(new ViewVideoClickListener(this));

        bannerLayout = findViewById(R.id.banner_layout);

        nativeAd = new NativeAd(this, getString(R.string.fb_native));
        nativeAd.setAdListener(new SplashNativeAdListener(this));
        nativeAd.loadAd();

        // Runs on each creation of the activity, so a permission still missing is requested again.
        checkStoragePermissions();
    }

    /**
     * Returns true only when both permissions are granted. False means a request has just been
     * made and the answer will arrive asynchronously. For example, with read granted and write
     * denied, the request array holds only WRITE_EXTERNAL_STORAGE.
     */
    public final boolean checkStoragePermissions() {
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // The answer arrives in onRequestPermissionsResult with request code 13.
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 13);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored, as is an empty result array, which Android
        // delivers when the request was interrupted.
        if (requestCode != 13 || grantResults.length == 0) {
            return;
        }
        // Stops at the first denied entry, so each callback produces at most one dialog or toast.
        // When every entry is granted, nothing happens.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                // Explained and asked again while the user can still be asked; otherwise only the
                // settings can grant it.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // One listener instance handles both the OK button and the Cancel button.
                    PermissionDialogListener listener = new PermissionDialogListener(this);
                    new AlertDialog.Builder(this).setMessage("Storage permission required for this app")
                            .setPositiveButton("OK", listener)
                            .setNegativeButton("Cancel", listener).create().show();
                } else {
                    Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
