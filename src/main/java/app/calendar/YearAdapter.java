/*
 * Lists one selectable year per row for a MaterialCalendar, where a row's position is its year
 * minus the year of the calendar model's first month. Each bind sets the year's text and spoken
 * description and picks a style. A selected day in that year beats the current UTC year, which
 * beats the default. The bind also attaches a YearClickListener that carries that year.
 */
package app.calendar;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;

import java.util.Calendar;
import java.util.Locale;

/** An adapter for a RecyclerView that displays year labels for selection. */
public class YearAdapter extends RecyclerView.Adapter<YearAdapter.YearViewHolder> {

  public final MaterialCalendar<?> materialCalendar;

  public YearAdapter(MaterialCalendar<?> materialCalendar) {
    this.materialCalendar = materialCalendar;
  }

  @Override
  public int getItemCount() {
    return materialCalendar.calendarModel.yearCount;
  }

  /**
   * Returns the position of year: year minus the first year of the calendar model's first month.
   */
  public int getPositionForYear(int year) {

    // Inverse of the mapping in onBindViewHolder, so a year before the first year gives a negative
    // position.
    return year - materialCalendar.calendarModel.firstMonth.year;
  }

  @Override
  public void onBindViewHolder(YearViewHolder holder, int position) {
    // Position 0 is the first year, so position 5 shows the first year + 5.
    final int year =
        materialCalendar.calendarModel.firstMonth.year + position;

    String yearDescription =
        holder
            .yearText
            .getContext()
            .getString(R.string.mtrl_picker_navigate_to_year_description);
    holder.yearText.setText(String.format(Locale.getDefault(), "%d", year));
    // The description string is used as a format pattern that takes the year as its argument.
    holder.yearText.setContentDescription(String.format(yearDescription, year));

    CalendarStyles styles = materialCalendar.calendarStyles;
    // This calendar is also used as scratch space: the loop below overwrites its time with each
    // selected day, so the current-year check has to happen before it.
    Calendar today = CalendarUtils.getUtcCalendar();
    DayStyle style = today.get(Calendar.YEAR) == year ? styles.todayStyle : styles.defaultStyle;

    // Any selected day that falls in this year wins, however many there are; with no selection the
    // today or default style stays.
    for (long selected : materialCalendar.dateSelector.getSelectedDays()) {
      today.setTimeInMillis(selected);
      if (today.get(Calendar.YEAR) == year) {
        style = styles.selectedStyle;
      }
    }

    style.applyStyle(holder.yearText);

    holder.yearText.setOnClickListener(new YearClickListener(this, year));
  }

  @Override
  public YearViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
    TextView textView = (TextView) inflater.inflate(R.layout.mtrl_calendar_year, viewGroup, false);
    return new YearViewHolder(textView);
  }

  public static class YearViewHolder extends RecyclerView.ViewHolder {

    public final TextView yearText;

    public YearViewHolder(TextView itemView) {
      super(itemView);
      yearText = itemView;
    }
  }
}
