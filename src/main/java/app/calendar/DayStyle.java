package app.calendar;

import android.widget.TextView;

/** The look of one calendar label: a text colour on a background colour. */
public class DayStyle {

  public final int textColor;
  public final int backgroundColor;

  public DayStyle(int textColor, int backgroundColor) {
    this.textColor = textColor;
    this.backgroundColor = backgroundColor;
  }

  public void applyStyle(TextView view) {
    view.setTextColor(textColor);
    view.setBackgroundColor(backgroundColor);
  }
}
