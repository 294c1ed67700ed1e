package app.handlers;

import c.c.b.a.a.b_2;
import lanrotra.edgelighting.Splashexitmatrixapps34.activities.Splash_Activity1;

public class Splash1AdCallback extends b_2 {
    public final Splash_Activity1 activity;
    public Splash1AdCallback(Splash_Activity1 a){
        activity = a;
    }

    @Override
    public void a() {
        // Requests a new interstitial when a() is called.
        Splash_Activity1.requestInterstitial(activity);
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }
}
