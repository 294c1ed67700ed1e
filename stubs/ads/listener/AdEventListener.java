// Stand-in for the Google Mobile Ads AdListener under readable names: closed a() is onAdClosed,
// loaded d() is onAdLoaded, opened e() is onAdOpened.
package ads.listener;

import c.c.b.a.a.b_2;

public abstract class AdEventListener extends b_2 {
    @Override
    public void a() {
        onAdClosed();
    }

    @Override
    public void d() {
        onAdLoaded();
    }

    @Override
    public void e() {
        onAdOpened();
    }

    public abstract void onAdClosed();

    public abstract void onAdLoaded();

    public abstract void onAdOpened();
}
