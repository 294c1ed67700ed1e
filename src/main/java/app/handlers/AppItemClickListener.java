/*
 * Opens the link of the tapped app in whatever app handles ACTION_VIEW, and shows a toast when no
 * installed app can.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.model.AppItem;
import lanrotra.edgelighting.Splashexitmatrixapps34.activities.Splash_Activity1;

public class AppItemClickListener implements AdapterView.OnItemClickListener {
    public final Splash_Activity1 activity;

    public AppItemClickListener(Splash_Activity1 a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // Opens the tapped app's link with ACTION_VIEW, like AdItemClickListener on the exit list.
        Uri uri = Uri.parse(((AppItem) Splash_Activity1.getAppList(activity).get(arg2)).link);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException x) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
