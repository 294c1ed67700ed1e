// Stand-in for a support-library class (obfuscated a.b.h.h.Ga) of which app.wallpaper.PrefReader
// only reads i(), the object's label.
package a.b.h.h;

public class Ga {
    public final String label;

    public Ga(String label) {
        this.label = label;
    }

    public String i() {
        return label;
    }
}
