/*
 * Builds, once at class load, a seven-color list that mirrors around its fourth entry, and a
 * second list with each color paired to the alpha at the same position. The alphas mirror the same
 * way, lowest in the middle at 0.44.
 */
package app.voice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import x1.r_2;
import x1.z_2;

public abstract class WavePalette {
    public static final List<r_2> colors;
    public static final ArrayList mixedColors;

    static {
        r_2[] palette = new r_2[7];
        palette[0] = new r_2(z_2.e(0.04f, 0.52f, 1.0f));
        palette[1] = new r_2(z_2.e(0.55f, 0.35f, 0.96f));
        palette[2] = new r_2(z_2.e(0.98f, 0.22f, 0.48f));
        palette[3] = new r_2(z_2.e(1.0f, 0.55f, 0.16f));
        palette[4] = new r_2(z_2.e(0.98f, 0.22f, 0.48f));
        palette[5] = new r_2(z_2.e(0.55f, 0.35f, 0.96f));
        palette[6] = new r_2(z_2.e(0.04f, 0.52f, 1.0f));
        List<r_2> listU0 = Vb.c_2.u0(palette);
        colors = listU0;
        List alphas = Vb.c_2.u0(new Float[]{Float.valueOf(0.64f), Float.valueOf(0.6f), Float.valueOf(0.46f), Float.valueOf(0.44f), Float.valueOf(0.46f), Float.valueOf(0.6f), Float.valueOf(0.64f)});
        // zip pairs by position and stops at the shorter list; both hold seven, so every color
        // gets one value, e.g. the first color with 0.64.
        List<kotlin.Pair> pairs = kotlin.collections.CollectionsKt.zip(listU0, alphas);
        ArrayList arrayList = new ArrayList(xd.n.S0(pairs, 10));
        Iterator<kotlin.Pair> it = pairs.iterator();
        while (it.hasNext()) {
            kotlin.Pair pair = it.next();
            arrayList.add(new r_2(r_2.b(((Number) pair.getSecond()).floatValue(), ((r_2) pair.getFirst()).a)));
        }
        mixedColors = arrayList;
    }
}
