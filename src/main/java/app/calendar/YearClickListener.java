package app.calendar;

import android.view.View;

/** Moves the adapter's calendar to the clicked year, keeping the month it shows. */
public class YearClickListener implements View.OnClickListener {

  public final YearAdapter adapter;
  public final int year;

  public YearClickListener(YearAdapter adapter, int year) {
    this.adapter = adapter;
    this.year = year;
  }

  @Override
  public void onClick(View view) {
    MaterialCalendar<?> calendar = adapter.materialCalendar;
    calendar.setCurrentMonth(new Month(year, calendar.currentMonth.month));
  }
}
