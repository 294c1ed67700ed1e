/*
 * Back button handler for the notch settings screen; calling onBackPressed gives the same result
 * as pressing the system back key.
 */
package app.borderlight;

import android.view.View;

import lanrotra.edgelighting.ISOFT_SettingActivity_notch;

public class NotchSettingBackClick implements View.OnClickListener {
    public final ISOFT_SettingActivity_notch activity;
    public NotchSettingBackClick(ISOFT_SettingActivity_notch activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
