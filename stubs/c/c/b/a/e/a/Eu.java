// Stand-in for a Play-services class (obfuscated c.c.b.a.e.a.Eu) that app.wallpaper.PrefReader
// builds: a listener together with the executor its calls run on.
package c.c.b.a.e.a;

import java.util.concurrent.Executor;

public class Eu {
    public final Object listener;
    public final Executor executor;

    public Eu(Object listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
