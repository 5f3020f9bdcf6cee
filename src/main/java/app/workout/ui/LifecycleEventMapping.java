/*
 * Built once in the static initializer, the table maps each Lifecycle.Event ordinal to 1 for
 * ON_PAUSE, 2 for ON_RESUME and 0 for everything else.
 */
package app.workout.ui;

// Ordinal lookup table for switches over lifecycle events.
public abstract class LifecycleEventMapping {
    public static final int[] $SwitchMap$androidx$lifecycle$q_2;

    static {
        int[] mapping = new int[androidx.lifecycle.Lifecycle.Event.values().length];
        // If the running lifecycle library lacks a constant, NoSuchFieldError is swallowed and
        // that entry stays 0, so class loading still succeeds.
        try {
            mapping[androidx.lifecycle.Lifecycle.Event.ON_PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[androidx.lifecycle.Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$q_2 = mapping;
    }
}
