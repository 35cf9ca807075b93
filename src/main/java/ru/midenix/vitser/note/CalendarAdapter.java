/*
 * Builds one grid cell per date for a month calendar. getView inflates or reuses a day layout and
 * gives today, the other days of the displayed month, and days of neighbouring months their own
 * backgrounds. Days of the displayed month also get decorations from two SQLite-backed lists:
 * saved notes set a star, a notification icon and a colour strip, and day-type events set an icon.
 * While drawing those cells it tallies the month's event types in the int fields and writes them
 * to NoteActivity's static counter views when they exist. currentDate selects the displayed month,
 * and dateList supplies every cell.
 */
package ru.midenix.vitser.note;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarAdapter extends ArrayAdapter {

  List<Date> dateList;
  Calendar currentDate;
  List <ModelCalendar> listCalendar;
  List <ModelCalendarEventDay> listEventDay;
  SQLiteCalendar sqLiteCalendar;
  /**
   * Per-month tallies of event types, zeroed and rebuilt while drawing each cell of the displayed
   * month; different counts the "early" type.
   */
  int work = 0;
  int weekend = 0;
  int importance = 0;
  int holidays = 0;
  int different = 0;


  int height; // Высота для отдельной даты


  LayoutInflater layoutInflater;
  Context context;

  public CalendarAdapter(Context context, List<Date> dateList, Calendar currentDate, int height) {
    // The superclass receives no list, so its own storage stays empty; getCount, getItem and
    // getPosition are overridden to read dateList instead.
    super(context, R.layout.model_calendar_day);
    this.dateList = dateList;
    this.currentDate = currentDate;
    layoutInflater = LayoutInflater.from(context);
    this.context = context;
    this.height = height;
  }

  @Override
  public int getCount() {
    return dateList.size();
  }

  @Override
  public Object getItem(int position) {
    return dateList.get(position);
  }

  @Override
  public int getPosition(Object item) {
    // indexOf relies on Date.equals, so only a Date with the same millisecond value is found;
    // otherwise the result is -1.
    return dateList.indexOf(item);
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    // Both tables are reloaded on every getView call, so each cell reflects the latest stored
    // notes and events; the fields hold only the most recent load.
    sqLiteCalendar = new SQLiteCalendar(getContext());
    listCalendar = sqLiteCalendar.loadCalendarFool();
    SQLIteCalendarEventDay sqLiteCalendarEventDay = new SQLIteCalendarEventDay(getContext());
    listEventDay = sqLiteCalendarEventDay.loadCalendarEvent();


    Date monthDate = dateList.get(position);
    Calendar dateCal = Calendar.getInstance();
    dateCal.setTime(monthDate);
    int dayValue = dateCal.get(Calendar.DAY_OF_MONTH);
    // Calendar.MONTH is zero-based, so one is added on both sides; January's 0 becomes 1, and the
    // equality checks below are unaffected.
    int displayMonth = dateCal.get(Calendar.MONTH) + 1;
    int displayYear = dateCal.get(Calendar.YEAR);
    int currentMonth = currentDate.get(Calendar.MONTH) + 1;
    int currentYear = currentDate.get(Calendar.YEAR);
    View view;


    if (convertView == null) {
      view = layoutInflater.inflate(R.layout.model_calendar_day, null);
    } else {
      view = convertView;
      // A recycled view may still carry the star, bell, colour strip or event icon of the date it
      // showed before, so these are cleared; background and text colour are reassigned later on
      // every path.
      view.findViewById(R.id.calendar_star).setVisibility(View.GONE);
      view.findViewById(R.id.calendar_notification).setVisibility(View.GONE);
      view.findViewById(R.id.color_calendar_day).setBackgroundColor(Color.TRANSPARENT);
      ((ImageView) view.findViewById(R.id.day_event_color)).setImageResource(0);
    }



    // Only days in currentDate's month and year get note and event decorations and trigger the
    // counting.
    if (displayMonth == currentMonth && displayYear == currentYear) {
      //Текущий месяц
      Calendar currentCal = Calendar.getInstance();
      // Today is found by matching the system clock's day to this cell and its month and year to
      // currentDate; with the enclosing month check, this means the cell is today's date.
      boolean currentDay = currentCal.get(Calendar.DATE) == dayValue;
      boolean currentMonthTodey = (currentCal.get(Calendar.MONTH) == currentDate.get(Calendar.MONTH));
      boolean currentYearToday = (currentCal.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR));
      if ((currentDay & currentMonthTodey & currentYearToday)) {
        //Сегодняшний день
        Drawable d = getContext().getResources().getDrawable(R.drawable.style_calendar_2);
        view.setBackground(d);

      } else {
        //Остальные дни текущего месяца
        Drawable d = getContext().getResources().getDrawable(R.drawable.style_calendar_3);
        view.setBackground(d);

      }

      if (listCalendar.size() != 0) {

        for (int i = 0; i <= listCalendar.size() - 1; i++) {

          // Notes are matched by formatting the cell date as dd.MM.yyyy in the default locale and
          // comparing the text to each stored date, so stored dates must use that exact pattern.
          String strDate = new SimpleDateFormat("dd.MM.yyyy").format(dateCal.getTime());

          // Only the first note whose date matches is applied: every path through this block ends
          // in a break, including a colour name none of the branches recognises.
          if(strDate.equals(listCalendar.get(i).date)) {


            // Importance is stored as text, and only the exact string true shows the star.
            if (listCalendar.get(i).importance.equals("true")) {
              //положительно
              view.findViewById(R.id.calendar_star).setVisibility(View.VISIBLE);
            } else {
              //=отрицательно
              view.findViewById(R.id.calendar_star).setVisibility(View.GONE);
            }

            // Any non-null notification value shows the bell icon.
            if (listCalendar.get(i).notification != null) {
              //положительно
              view.findViewById(R.id.calendar_notification).setVisibility(View.VISIBLE);
            } else {
              //=отрицательно
              view.findViewById(R.id.calendar_notification).setVisibility(View.GONE);
            }


            //проверка цвета
            if (listCalendar.get(i).color.equals("white")) {

              if ((currentCal.get(Calendar.DATE) == dayValue) & (currentCal.get(Calendar.MONTH) == currentDate.get(Calendar.MONTH)) & (currentCal.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR))) {

                view.findViewById(R.id.color_calendar_day).setBackgroundColor(Color.parseColor("#626e76"));
              } else {

                view.findViewById(R.id.color_calendar_day).setBackgroundColor(Color.parseColor("#626e76"));
              }

              break;

            } else if (listCalendar.get(i).color.equals("red")) {

              if ((currentCal.get(Calendar.DATE) == dayValue) & (currentCal.get(Calendar.MONTH) == currentDate.get(Calendar.MONTH)) & (currentCal.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR))) {

                view.findViewById(R.id.color_calendar_day).setBackgroundColor(getContext().getResources().getColor(R.color.redNote));
              } else {

                view.findViewById(R.id.color_calendar_day).setBackgroundColor(getContext().getResources().getColor(R.color.redNote));
              }

              break;

            } else if (listCalendar.get(i).color.equals("green")) {

              if ((currentCal.get(Calendar.DATE) == dayValue) & (currentCal.get(Calendar.MONTH) == currentDate.get(Calendar.MONTH)) & (currentCal.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR))) {

                view.findViewById(R.id.color_calendar_day).setBackgroundColor(getContext().getResources().getColor(R.color.greenNote));
              } else {

                view.findViewById(R.id.color_calendar_day).setBackgroundColor(getContext().getResources().getColor(R.color.greenNote));
              }

              break;

            } else if (listCalendar.get(i).color.equals("blue")) {

              if ((currentCal.get(Calendar.DATE) == dayValue) & (currentCal.get(Calendar.MONTH) == currentDate.get(Calendar.MONTH)) & (currentCal.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR))) {

                view.findViewById(R.id.color_calendar_day).setBackgroundColor(getContext().getResources().getColor(R.color.blueNote));
              } else {

                view.findViewById(R.id.color_calendar_day).setBackgroundColor(getContext().getResources().getColor(R.color.blueNote));
              }

              break;

            } else if (listCalendar.get(i).color.equals("zheltiy")) {

              if ((currentCal.get(Calendar.DATE) == dayValue) & (currentCal.get(Calendar.MONTH) == currentDate.get(Calendar.MONTH)) & (currentCal.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR))) {

                view.findViewById(R.id.color_calendar_day).setBackgroundColor(getContext().getResources().getColor(R.color.yellowNote));
              } else {

                view.findViewById(R.id.color_calendar_day).setBackgroundColor(getContext().getResources().getColor(R.color.yellowNote));
              }

            }
            break;
          }
        }

      }


      if (listEventDay.size() != 0) {

        // This loop has no break, so when several events share the cell's date the last one in the
        // list decides the icon; an unrecognised type clears it.
        for (int i = 0; i <= listEventDay.size() - 1; i++) {

          String strDate = new SimpleDateFormat("dd.MM.yyyy").format(dateCal.getTime());

          ImageView eventImageView = view.findViewById(R.id.day_event_color);
          //проверка типа дня
          if ((strDate).equals(listEventDay.get(i).time)) {
            if (listEventDay.get(i).type.equals("working")) {
              eventImageView.setImageResource(R.drawable.work_day);
            } else if (listEventDay.get(i).type.equals("weekend")) {
              eventImageView.setImageResource(R.drawable.off_day);
            } else if (listEventDay.get(i).type.equals("important")) {
              eventImageView.setImageResource(R.drawable.important_day);
            } else if (listEventDay.get(i).type.equals("holidays")) {
              eventImageView.setImageResource(R.drawable.holidays_day);
            } else if (listEventDay.get(i).type.equals("early")) {
              eventImageView.setImageResource(R.drawable.early_day);
            } else {
              eventImageView.setImageResource(0);
            }
          }

        }
        // The counters are fields shared by all cells, so they are zeroed before recounting;
        // without the reset each call would add to the totals left by the previous cell.
        work = 0;
        weekend = 0;
        importance = 0;
        holidays = 0;
        different = 0;
        // Month membership is tested by suffix: with currentDate in May the suffix is .05.
        // followed by the year, so an event time such as 17.05. plus that year counts, while null
        // times and other months are skipped.
        String monthSuffix = new SimpleDateFormat(".MM.yyyy").format(currentDate.getTime());
        for (int k = 0; k < listEventDay.size(); k++) {
          String time = listEventDay.get(k).time;
          if (time == null || !time.endsWith(monthSuffix)) {
            continue;
          }
          String type = listEventDay.get(k).type;
          if ("working".equals(type)) {
            work++;
          } else if ("weekend".equals(type)) {
            weekend++;
          } else if ("important".equals(type)) {
            importance++;
          } else if ("holidays".equals(type)) {
            holidays++;
          } else if ("early".equals(type)) {
            different++;
          }
        }
        // Every processed cell of the displayed month writes the month totals into the
        // activity's counters.
        // Счётчики есть только у NoteActivity: в CalendarActivity без неё они null
        if (NoteActivity.number_work != null) {
          NoteActivity.number_work.setText("• " + work);
          NoteActivity.number_off.setText("• " + weekend);
          NoteActivity.number_importance.setText("• " + importance);
          NoteActivity.number_holidays.setText("• " + holidays);
          NoteActivity.number_early.setText("• " + different);
        }

      } else if (NoteActivity.number_work != null) {

        NoteActivity.number_work.setText("• 0");
        NoteActivity.number_off.setText("• 0");
        NoteActivity.number_importance.setText("• 0");
        NoteActivity.number_holidays.setText("• 0");
        NoteActivity.number_early.setText("• 0");
      }

    } else {
      //Другой месяц
      Drawable d = getContext().getResources().getDrawable(R.drawable.style_caleandar_1);
      // Days from neighbouring months get this background only and skip all note and event
      // decoration and counting.
      view.setBackground(d);

    }

    TextView dayTextView = view.findViewById(R.id.text_calendar_day);
    dayTextView.setText(Integer.toString(dayValue));
    if (displayMonth == currentMonth && displayYear == currentYear) {
      dayTextView.setTextColor(Color.parseColor("#626e76"));
    } else {
      // Other-month days use the same colour string with a leading alpha byte, which
      // Color.parseColor reads in #AARRGGBB form.
      dayTextView.setTextColor(Color.parseColor("#40626e76"));
    }

    if ((displayMonth == currentMonth && displayYear == currentYear)) {

      // Saturday and Sunday get their own colours, which override the grey set just above.
      if (dateCal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {

        dayTextView.setTextColor(Color.parseColor("#00A287"));
      }

      if (dateCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {

        dayTextView.setTextColor(Color.parseColor("#FF6200"));
      }

    }


    return view;
  }
}
