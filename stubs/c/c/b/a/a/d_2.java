// Stand-in for Google Mobile Ads' AdRequest (obfuscated d, here c.c.b.a.a.d_2) with its Builder
// (a_2, a() builds). Field a is what the interstitial's loader takes: the request itself here.
package c.c.b.a.a;

public class d_2 {
    public final d_2 a = this;

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
