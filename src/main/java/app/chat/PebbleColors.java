/*
 * Holds five color values as static longs, each computed once at class load by passing a constant
 * to x1.z_2.d. Two more calls in the static block compute values that are not kept.
 */
package app.chat;

public abstract class PebbleColors {
    public static final long colorAccent;
    public static final long colorDark;
    public static final long colorHighlight;
    public static final long colorLight;
    public static final long colorMuted;

    static {
        colorLight = x1.z_2.d(4294286859L);
        colorDark = x1.z_2.d(4280468830L);
        colorAccent = x1.z_2.d(4293870660L);
        colorHighlight = x1.z_2.d(4278221567L);
        x1.z_2.d(4287323382L);
        colorMuted = x1.z_2.d(4280640491L);
        x1.z_2.d(4280468830L);
    }
}
