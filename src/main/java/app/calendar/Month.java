package app.calendar;

/** One month of the calendar: its year (firstYear, as YearAdapter reads it) and its month. */
public class Month {

  public final int firstYear;
  /** Calendar.JANUARY to Calendar.DECEMBER. */
  public final int month;

  public Month(int year, int month) {
    this.firstYear = year;
    this.month = month;
  }
}
