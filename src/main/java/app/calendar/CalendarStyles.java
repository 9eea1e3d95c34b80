package app.calendar;

/** The styles YearAdapter gives a year: plain, this year, or a year holding a selected day. */
public class CalendarStyles {

  public final DayStyle defaultStyle;
  public final DayStyle todayStyle;
  public final DayStyle selectedStyle;

  public CalendarStyles(DayStyle defaultStyle, DayStyle todayStyle, DayStyle selectedStyle) {
    this.defaultStyle = defaultStyle;
    this.todayStyle = todayStyle;
    this.selectedStyle = selectedStyle;
  }
}
