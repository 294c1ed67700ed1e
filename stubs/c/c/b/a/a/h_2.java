// Stand-in for Google Mobile Ads' InterstitialAd (obfuscated h, here c.c.b.a.a.h_2): a(String) takes
// the ad unit id, a(listener) the listener, a() tells whether an ad is loaded; its loader a_5 loads
// with a(request) and shows with c(). There is no ad network here: every load ends in the
// listener's a(int) with the no-fill code, posted on the main thread; no ad is ever loaded and show
// does nothing.
package c.c.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h_2 {
    public static final int ERROR_CODE_NO_FILL = 3;

    public final Loader a_5 = new Loader();
    public b_2 adListener;

    public h_2(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(b_2 adListener) {
        this.adListener = adListener;
    }

    public boolean a() {
        return false;
    }

    public class Loader {
        public void a(d_2 request) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (adListener != null) {
                        adListener.a(ERROR_CODE_NO_FILL);
                    }
                }
            });
        }

        public void c() {
        }
    }
}
