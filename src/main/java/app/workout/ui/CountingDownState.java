/*
 * A RecordingOutcome carrying how many steps of a countdown remain. Equality and hashing depend
 * only on left, so two states with the same count are interchangeable.
 */
package app.workout.ui;

public final class CountingDownState implements RecordingOutcome {
  public final int left;

    public CountingDownState(int left) {
        this.left = left;
    }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CountingDownState that)) {
      return false;
    }
    return this.left == that.left;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(this.left);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    // Produces text such as "CountingDown(left=3)", using a shorter label than the class name.
    sb.append("CountingDown(")

        .append("left=").append(this.left)
        .append(")");
    return sb.toString();
  }
}
