/*
 * Base for state objects identified only by a string label.
 */
package app.voice;

public abstract class NamedState {
    public final String label;

    public NamedState(String str) {
        this.label = str;
    }
}
