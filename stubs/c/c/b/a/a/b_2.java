// Stand-in for Google Mobile Ads' AdListener (obfuscated com.google.android.gms.ads.b, here
// c.c.b.a.a.b_2): a() closed, a(int) failed to load with an error code, c() left the app,
// d() loaded, e() opened. Every callback does nothing unless overridden.
package c.c.b.a.a;

public abstract class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
