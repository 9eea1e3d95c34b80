package app.calendar;

import com.google.android.material.datepicker.DateSelector;

/**
 * A calendar over calendarModel's years. dateSelector holds the selected days (material's
 * SingleDateSelector or RangeDateSelector serve); currentMonth is the month it shows.
 */
public class MaterialCalendar<S> {

  public final CalendarModel calendarModel;
  public final CalendarStyles calendarStyles;
  public final DateSelector<S> dateSelector;
  public Month currentMonth;

  public MaterialCalendar(
      CalendarModel calendarModel, CalendarStyles calendarStyles, DateSelector<S> dateSelector) {
    this.calendarModel = calendarModel;
    this.calendarStyles = calendarStyles;
    this.dateSelector = dateSelector;
    this.currentMonth = calendarModel.firstMonth;
  }

  public void setCurrentMonth(Month month) {
    currentMonth = month;
  }
}
