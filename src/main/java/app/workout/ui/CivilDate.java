/*
 * Immutable value holding a year, a 1-based month and a day of month, produced by
 * CalendarDates.toCivilDate. Equality and hashing use all three fields, so two instances for the
 * same date compare equal and can be used as map keys.
 */
package app.workout.ui;

public final class CivilDate {
  public final int year;
  public final int month;
  public final int day;


  public CivilDate(int year, int month, int day) {
    this.year = year;
    this.month = month;
    this.day = day;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CivilDate that)) {
      return false;
    }
    if (this.year != that.year) {
      return false;
    }
    if (this.month != that.month) {
      return false;
    }
    return this.day == that.day;
  }

  @Override
  public final int hashCode() {
    // Computes (year*31 + month)*31 + day. This is consistent with equals because it uses the same
    // three fields.
    int result = Integer.hashCode(this.year) * 31;
    return (result + Integer.hashCode(this.month)) * 31 + Integer.hashCode(this.day);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("CivilDate(")

        .append("year=").append(this.year).append(", ")
        .append("month=").append(this.month).append(", ")
        .append("day=").append(this.day)
        .append(")");
    return sb.toString();
  }
}
