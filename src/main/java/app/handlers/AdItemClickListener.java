/*
 * Opens the store link of a tapped app entry in the back screen's list through an ACTION_VIEW
 * intent.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.model.AppItem;
import lanrotra.edgelighting.Splashexitmatrixapps34.activities.BackActivity;

public class AdItemClickListener implements AdapterView.OnItemClickListener {
    public final BackActivity activity;

    public AdItemClickListener(BackActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // The clicked position indexes straight into the activity's app list, so the adapter must
        // show that same list in the same order.
        Uri uri = Uri.parse(((AppItem) BackActivity.getAppList(activity).get(arg2)).link);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException x) {
            // If no installed app can open the link, a toast is shown instead of letting the
            // exception end the activity.
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
