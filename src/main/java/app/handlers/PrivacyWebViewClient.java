/*
 * Controls navigation inside WebActivity's web view. Load errors appear as a short toast with the
 * error description. Web links load in place, while any other scheme is handed to another app
 * through an ACTION_VIEW intent.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import lanrotra.edgelighting.Splashexitmatrixapps34.activities.WebActivity;

public class PrivacyWebViewClient extends WebViewClient {
    public final WebActivity activity;

    public PrivacyWebViewClient(WebActivity a) {
        activity = a;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the web view load the page itself, so a URL beginning "https:"
        // stays in place while one beginning "mailto:" goes to the intent below.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            return false;
        }

        // A scheme that no app handles is ignored.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
        // True tells the web view not to load this URL, whether or not another app accepted it.
        return true;
    }
}
