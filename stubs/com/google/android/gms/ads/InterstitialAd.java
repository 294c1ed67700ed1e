// Stand-in for Google Mobile Ads' InterstitialAd. There is no ad network here: every load ends in
// the listener's onAdFailedToLoad with the no-fill code, posted on the main thread; no ad is ever
// loaded and show does nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    public AdListener adListener;

    public InterstitialAd(Context context) {
    }

    /**
     * The unit id is ignored here, while the SDK loads ads for it.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return false;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public void show() {
    }
}
