/*
 * Two fixed three-element lists, one of floats and one of integers, matched by position.
 */
package app.workout.ui;

import java.util.List;

public abstract class SizeConstants {
    public static final List SIZES = Vb.c_2.u0(
            new Float[] {9.0f, 10.0f, 10.0f});
    public static final List SPACINGS = Vb.c_2.u0(
            new Integer[] {18, 8, 8});
}
