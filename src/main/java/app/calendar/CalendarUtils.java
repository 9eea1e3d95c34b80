package app.calendar;

import java.util.Calendar;
import java.util.TimeZone;

public final class CalendarUtils {

  private CalendarUtils() {}

  /** A new calendar set to now in UTC, the zone the selected days are kept in. */
  public static Calendar getUtcCalendar() {
    return Calendar.getInstance(TimeZone.getTimeZone("UTC"));
  }
}
