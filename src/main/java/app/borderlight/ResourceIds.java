/*
 * Holds integer ids for eight color entries and one sound entry as compile-time constants; the
 * nine values are consecutive and rise by one from color1 to sound.
 */
package app.borderlight;

public final class ResourceIds {
    public static final int color1 = 2131623936;
    public static final int color2 = 2131623937;
    public static final int color3 = 2131623938;
    public static final int color4 = 2131623939;
    public static final int color5 = 2131623940;
    public static final int color6 = 2131623941;
    public static final int color7 = 2131623942;
    public static final int color8 = 2131623943;
    public static final int sound = 2131623944;
}
