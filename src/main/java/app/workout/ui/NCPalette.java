/*
 * Holds one dark/light flag and answers each colour role with one of two long colour values,
 * picking by that flag. Most roles return static constants that are built once. The border colour
 * in light mode, the scrim and the surface are instead computed on each call, from an alpha and a
 * colour or from two plain integers. Equality, hashing and toString depend only on the flag, so
 * two palettes with the same flag return the same colours.
 */
package app.workout.ui;

public final class NCPalette {
    /**
     * The only instance state; every colour method below branches on it.
     */
    public final boolean dark;
    public static final long DARK_PRIMARY = x1.z_2.d(4279310113L);
    public static final long LIGHT_PRIMARY = x1.z_2.d(4294507260L);
    public static final long DARK_SECONDARY = x1.z_2.d(4293060848L);
    public static final long DARK_TERTIARY = x1.z_2.d(4287931320L);
    public static final long DARK_OUTLINE = x1.z_2.d(4284773515L);
    public static final long LIGHT_SECONDARY = x1.z_2.d(4281549141L);
    public static final long LIGHT_TERTIARY = x1.z_2.d(4283749631L);
    public static final long DARK_ERROR = x1.z_2.d(4278698495L);
    public static final long LIGHT_ERROR = x1.z_2.d(4294933363L);
    public static final long DARK_SURFACE = x1.z_2.d(4285392812L);
    public static final long LIGHT_SURFACE = x1.z_2.d(4294198070L);
    public static final long LIGHT_OUTLINE = x1.z_2.d(4283215696L);

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NCPalette)) return false;
        NCPalette other = (NCPalette) obj;
        return this.dark == other.dark;
    }

    public int hashCode() {
        return Boolean.hashCode(this.dark);
    }

    public String toString() {
        return "NCPalette(dark=" + this.dark + ")";
    }

    public NCPalette(boolean dark) {
        this.dark = dark;
    }

    /**
     * Dark gives DARK_PRIMARY and light gives LIGHT_PRIMARY; contentColor returns the other member
     * of this pair.
     */
    public final long backgroundColor() {
        if (dark) {
            return DARK_PRIMARY;
        }
        return LIGHT_PRIMARY;
    }

    /**
     * Dark mode reuses LIGHT_SECONDARY rather than a dark constant. Light mode builds its value on
     * each call instead of reading a constant.
     */
    public final long borderColor() {
        if (dark) {
            return LIGHT_SECONDARY;
        }
        return x1.z_2.d(4290955729L);
    }

    // Opposite of the background, for content drawn on it
    public final long contentColor() {
        if (dark) {
            return LIGHT_PRIMARY;
        }
        return DARK_PRIMARY;
    }

    public final long secondaryContentColor() {
        if (dark) {
            return DARK_SECONDARY;
        }
        return LIGHT_SECONDARY;
    }

    /**
     * Dark passes x1.r_2.b with alpha 0.5f and light passes DARK_OUTLINE with alpha 0.2f, both
     * through the same x1.r_2.b(alpha, color) call.
     */
    public final long scrimColor() {
        long color;
        float alpha;
        if (dark) {
            color = x1.r_2.b;
            alpha = 0.5f;
        } else {
            color = DARK_OUTLINE;
            alpha = 0.2f;
        }
        return x1.r_2.b(alpha, color);
    }

    /**
     * Passes a different pair of plain integers to Z6.a_2.g for each mode; neither pair comes from
     * the static constants above.
     */
    public final long surfaceColor() {
        long first;
        long second;
        if (dark) {
            first = 1120033L;
            second = 3359061L;
        } else {
            first = 16317180L;
            second = 12765649L;
        }
        return Z6.a_2.g(first, second);
    }
}
