/*
 * Converts between a signed day number and year/month/day, and builds display text from it.
 * toCivilDate and toEpochDay are exact inverses: each splits days or years into 400-year eras so
 * that leap years repeat, and each counts years from March so that February's variable length
 * falls at the end. firstDayOfMonthOffset, formatDate and startOfWeek all work on day numbers.
 * They convert through CivilDate only when a month or year is needed, and take the weekday
 * straight from the day number modulo 7.
 */
package app.workout.ui;

import java.util.List;

public abstract class CalendarDates {
  /**
   * formatDate indexes this list with the day number mod 7, so index 0 must stay the weekday of
   * day 0, and the order must not change.
   */
  public static final List<String> weekdayNames =
      Vb.c_2.u0(new String[]{"Monday", "Tuesday", "Wednesday", "Thursday",
          "Friday", "Saturday", "Sunday"});
  public static final List<String> monthNames =
      Vb.c_2.u0(new String[]{"January", "February", "March",
          "April", "May", "June", "July", "August", "September",
          "October", "November", "December"});

    /**
     * Returns the day number of the 1st of the month that lies monthOffset months from the month
     * containing epochDay. For example, epochDay 0 (January 1970) with monthOffset -1 gives total
     * 23639, then year 1969 and month 12, and returns -35.
     */
    public static int firstDayOfMonthOffset(int monthOffset, int epochDay) {
        CivilDate civilOfEpoch = toCivilDate(epochDay);
        int totalMonthsSinceEpoch =
            civilOfEpoch.year * 12 + civilOfEpoch.month - 1 + monthOffset;
        // floorDiv and floorMod, unlike / and %, keep the month in 1..12 when the total month
        // count goes negative, which can happen for large negative offsets.
        int targetYear = Math.floorDiv(totalMonthsSinceEpoch, 12);
        int targetMonth = Math.floorMod(totalMonthsSinceEpoch, 12) + 1;
        return toEpochDay(targetYear, targetMonth, 1);
    }

    // Day number to year/month/day using 400-year eras; day 0 is a Monday.
    public static CivilDate toCivilDate(int epochDay) {
        // Trace for epochDay 0: z 719472, era 4, doe 135084, yoe 369, doy 310, index 10, so the
        // result is day 5, month 1, year 1970.
        int z = epochDay + 719472;
        // Subtracting 146096 before dividing makes the division round toward negative infinity, so
        // dates before the first era still get the right era.
        int era = (z >= 0 ? z : z - 146096) / 146097;
        int doe = z - era * 146097;
        int yoe = (doe - doe / 1460 + doe / 36524 - doe / 146096) / 365;
        int yearOfEra = yoe + era * 400;
        int doy = doe - (365 * yoe + yoe / 4 - yoe / 100);
        // The month index counts from March (0) to February (11), so the leap day is the last day
        // of the index year.
        int actualMonthOne = (5 * doy + 2) / 153;
        int dayOfMonth = doy - (153 * actualMonthOne + 2) / 5 + 1;
        int actualMonth = actualMonthOne < 10 ? actualMonthOne + 3 : actualMonthOne - 9;
        // January and February belong to the next calendar year, because the index year began in
        // the previous March.
        int outYear = yearOfEra + (actualMonth > 2 ? 0 : 1);
        return new CivilDate(outYear, actualMonth, dayOfMonth);
    }

    // Inverse of toCivilDate: year/month/day to day number.
    public static int toEpochDay(int year, int month, int day) {
        // Moving January and February back one year matches the March-based year that toCivilDate
        // uses. A month outside 1..12 is not checked and gives a shifted result.
        int adjustedYear = month <= 2 ? year - 1 : year;
        int era = (adjustedYear >= 0 ? adjustedYear : adjustedYear - 399) / 400;
        int yearOfEra = adjustedYear - era * 400;
        // Maps March to 0 through February to 11. For example, January gives (1+9)%12 = 10.
        int monthAdjusted = (month + 9) % 12;
        int doy = (153 * monthAdjusted + 2) / 5 + day - 1;
        int doe = yearOfEra * 365 + yearOfEra / 4 - yearOfEra / 100 + doy;
        return era * 146097 + doe - 719472;
    }

    public static String formatDate(int epochDay, int todayEpochDay) {
        CivilDate d = toCivilDate(epochDay);
        // The double modulo keeps negative day numbers in 0..6. For example, -1 gives index 6
        // (Sunday).
        int dayOfWeek = ((epochDay % 7) + 7) % 7;
        Object weekday = weekdayNames.get(dayOfWeek);
        Object month = monthNames.get(d.month - 1);
        String dayOfMonth = ordinalSuffixed(d.day);
        // Produces text such as "Monday January 5th" for day 0, with " (Today)" appended only when
        // both day numbers are equal.
        String base = weekday + " " + month + " " + dayOfMonth;
        if (epochDay == todayEpochDay) {
            return base + " (Today)";
        }
        return base;
    }

    public static String ordinalSuffixed(int n) {
        // 11, 12 and 13 (and 111, 212, and so on) take "th", even though their last digit would
        // choose st/nd/rd. Negative n gives negative remainders and so always ends up at "th".
        int mod100 = n % 100;
        if (11 <= mod100 && mod100 < 14) {
            return n + "th";
        }
        int mod10 = n % 10;
        switch (mod10) {
            case 1:
                return n + "st";
            case 2:
                return n + "nd";
            case 3:
                return n + "rd";
            default:
                return n + "th";
        }
    }

    // Weeks start on Monday unless firstDay is Sunday (7), which is index 6 from Monday.
    public static int startOfWeek(int epochDay, int firstDay) {
        int sunday = 7;
        // Any firstDay other than 7 is treated as Monday.
        int firstDayOffset = firstDay == sunday ? 6 : 0;
        int dayOfWeek = ((epochDay % 7) + 7) % 7;
        // Steps back to the most recent week start on or before epochDay. For example, day 9
        // (index 2) returns 7 with a Monday start, or 6 with firstDay 7.
        int offset = ((dayOfWeek - firstDayOffset) % 7 + 7) % 7;
        return epochDay - offset;
    }
}
