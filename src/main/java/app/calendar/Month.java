package app.calendar;

/** One month of the calendar: its year and its month. */
public class Month {

  public final int year;
  /** Calendar.JANUARY to Calendar.DECEMBER. */
  public final int month;

  public Month(int year, int month) {
    this.year = year;
    this.month = month;
  }
}
