/*
 * Handles the exit request's reply. On success it marks loading finished, logs body and status
 * code, stores the body under exit_json, then shows the exit dialog and an ad; failures are
 * ignored.
 */
package app.handlers;

import app.data.ApiClient;
import lanrotra.edgelighting.Splashexitmatrixapps34.activities.BackActivity;

public class ExitResponseHandler implements ApiClient.ResponseCallback {
    public final ExitRequestRunnable owner;
    public ExitResponseHandler(ExitRequestRunnable of) {
        owner = of;
    }
    @Override
    public void onSuccess(int statusCode, String content) {
        BackActivity.setLoadFinished(owner.activity, true);
        System.out.println("Response-"+content);
        System.out.println("Code-"+statusCode);
        // Stored before showExitDialog is called, so the saved body is already in preferences when
        // the dialog opens.
        BackActivity.getPrefs(owner.activity).putString("exit_json", content);
        owner.activity.showExitDialog();
        BackActivity.showAd(owner.activity);
    }
    @Override
    public void onFailure(int statusCode, String content) {

    }
}
