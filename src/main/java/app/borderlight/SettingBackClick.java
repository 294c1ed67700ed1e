/*
 * Back button handler for the settings screen that calls onBackPressed, so tapping it matches
 * pressing the system back key.
 */
package app.borderlight;

import android.view.View;

import lanrotra.edgelighting.ISOFT_SettingActivity;

public class SettingBackClick implements View.OnClickListener {
    public final ISOFT_SettingActivity activity;
    public SettingBackClick(ISOFT_SettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
