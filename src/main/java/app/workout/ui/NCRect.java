/*
 * Immutable rectangle given by a left and top position plus a width and height, with value
 * equality and hashing over all four floats.
 */
package app.workout.ui;

public final class NCRect {
    public final float left;
    public final float top;
    public final float width;
    public final float height;
    /**
     * Shared all-zero instance. Because Float.compare treats -0.0f as different from 0.0f, a
     * rectangle with a negative zero does not equal EMPTY.
     */
    public static final NCRect EMPTY = new NCRect(0.0f, 0.0f, 0.0f, 0.0f);

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NCRect)) return false;
        NCRect other = (NCRect) obj;
        // Float.compare also treats NaN as equal to NaN, which keeps equals consistent with
        // hashCode.
        if (Float.compare(this.left, other.left) != 0) return false;
        if (Float.compare(this.top, other.top) != 0) return false;
        if (Float.compare(this.width, other.width) != 0) return false;
        return Float.compare(this.height, other.height) == 0;
    }

    public int hashCode() {
        // Folds the four Float.hashCode values with multiplier 31: ((left*31 + top)*31 + width)*31
        // + height.
        int result = Float.hashCode(this.left) * 31;
        result = (result + Float.hashCode(this.top)) * 31;
        result = (result + Float.hashCode(this.width)) * 31;
        return result + Float.hashCode(this.height);
    }

    public String toString() {
        return "NCRect(left=" + this.left + ", top=" + this.top
                + ", width=" + this.width + ", height=" + this.height + ")";
    }

    public NCRect(float left, float top, float width, float height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }
}
