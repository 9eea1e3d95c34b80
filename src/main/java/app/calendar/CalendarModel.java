package app.calendar;

/** The span of years a calendar offers: yearCount years, starting with firstMonth's year. */
public class CalendarModel {

  public final Month firstMonth;
  public final int yearCount;

  public CalendarModel(Month firstMonth, int yearCount) {
    this.firstMonth = firstMonth;
    this.yearCount = yearCount;
  }
}
