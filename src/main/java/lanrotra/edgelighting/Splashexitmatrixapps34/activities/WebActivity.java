/*
 * Shows a single web page: onCreate sets a PrivacyWebViewClient on the WebView before the first
 * load, so that load already goes through the client.
 */
package lanrotra.edgelighting.Splashexitmatrixapps34.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import app.data.ApiClient;
import app.handlers.PrivacyWebViewClient;

import lanrotra.edgelighting.R;

/**
 * Shows the privacy policy page (privacy.html at the catalogue address) in a WebView.
 */
public class WebActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PrivacyWebViewClient(this));
        // The address is built by plain concatenation, so catalogUrl() must end with a slash;
        // BackActivity uses the same prefix for its icon images.
        webView.loadUrl(ApiClient.catalogUrl() + "privacy.html");
    }
}
