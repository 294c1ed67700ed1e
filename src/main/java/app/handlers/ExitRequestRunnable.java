/*
 * Starts the exit request: the path is "exit_35/" followed by AppConfig.urlSuffix, sent through
 * ApiClient.request with an ExitResponseHandler that reports back to this runnable's activity.
 */
package app.handlers;

import app.borderlight.util.AppConfig;
import app.data.ApiClient;
import app.wallpaper.PrefReader;
import lanrotra.edgelighting.Splashexitmatrixapps34.activities.BackActivity;

public class ExitRequestRunnable implements Runnable {
    public final BackActivity activity;

    public ExitRequestRunnable(BackActivity of) {
        activity = of;
    }

    @Override
    public void run() {
        ApiClient.request("", PrefReader.newStringBuilder("exit_35/").append(AppConfig.urlSuffix).toString(), false,
                new ExitResponseHandler(this));
    }
}
