/*
 * Drives YearAdapter with a calendar whose model starts in March of last year and spans three
 * years, so rows 0 to 2 are last year, this year and next year. It checks each row's text colour
 * against the three DayStyles, how a selection recolours its year, and that clicking a row moves
 * the calendar to that year while keeping the month.
 */
package app.calendar;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.material.datepicker.SingleDateSelector;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YearAdapterTest {
  @Test
  public void rowsShowStyledYearsAndAClickMovesTheCalendar() {
    int year = CalendarUtils.getUtcCalendar().get(Calendar.YEAR);
    SingleDateSelector selector = new SingleDateSelector();
    // The first colour of each DayStyle is the year text colour seen below: black for a plain
    // year, blue for the current year, white for a year holding the selection.
    MaterialCalendar<Long> calendar = new MaterialCalendar<>(
        new CalendarModel(new Month(year - 1, Calendar.MARCH), 3),
        new CalendarStyles(new DayStyle(Color.BLACK, Color.WHITE),
            new DayStyle(Color.BLUE, Color.WHITE), new DayStyle(Color.WHITE, Color.BLUE)),
        selector);
    YearAdapter adapter = new YearAdapter(calendar);
    assertEquals(3, adapter.getItemCount());

    // Empty selection: only this year stands out.
    assertEquals(Color.BLACK, bind(adapter, 0).getCurrentTextColor());
    assertEquals(Color.BLUE, bind(adapter, 1).getCurrentTextColor());
    TextView next = bind(adapter, 2);
    assertEquals(String.valueOf(year + 1), next.getText().toString());
    assertEquals("Navigate to year " + (year + 1), next.getContentDescription().toString());
    assertEquals(Color.BLACK, next.getCurrentTextColor());

    Calendar day = CalendarUtils.getUtcCalendar();
    day.set(year + 1, Calendar.JUNE, 1);
    selector.select(day.getTimeInMillis());
    assertEquals(Color.WHITE, bind(adapter, 2).getCurrentTextColor());

    // next was bound before the selection changed, and its click still moves the calendar to next
    // year.
    next.performClick();
    assertEquals(year + 1, calendar.currentMonth.year);
    assertEquals(Calendar.MARCH, calendar.currentMonth.month);
  }

  private static TextView bind(YearAdapter adapter, int position) {
    // Material components need a Material theme on the parent's context to inflate the row.
    FrameLayout parent = new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light));
    YearAdapter.YearViewHolder holder = adapter.createViewHolder(parent, 0);
    adapter.bindViewHolder(holder, position);
    return holder.yearText;
  }
}
