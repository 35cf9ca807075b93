/*
 * Drives the calendar through its views as a user would, then checks both the screen and the
 * SQLite helpers behind it. Most tests open the calendar tab inside NoteActivity; the last one
 * starts CalendarActivity by itself. Helpers find the grid cell of the month's 1st and tap a day
 * to start CalendarEventActivity from the Intent the app sent. They also press Back there and hand
 * the editor's result code and Intent to the asking screen, so it saves and redraws. Day marks go
 * through long-press selection and the mark dialog; reminders are checked through the AlarmManager
 * entry they schedule.
 */
package ru.midenix.vitser.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    /**
     * Stored event and mark rows key days by this pattern: a two-digit day, a two-digit month and
     * a four-digit year, separated by dots.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("dd.MM.yyyy");

    /** The calendar tab, opened from the bottom menu of the notes screen. */
    private NoteActivity calendarTab() throws Exception {
        // After the menu click, 500 ms of idling lets the tab finish building before its grid and
        // buttons are looked up.
        NoteActivity notes = Screens.openNotes();
        notes.findViewById(R.id.nav_calendar).performClick();
        Screens.idle(500);
        return notes;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static AlertDialog dialog() {
        // Whatever dialog opened last is cast, so this must be called right after the click that
        // opens an AlertDialog; a later dialog of another class would throw ClassCastException.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Grid position of the 1st of the shown month (it is always in the first row). */
    private static int firstOfMonth(GridView grid) {
        // Walks the grid from position 0 until a cell's date has day-of-month 1. The loop has no
        // bound of its own and relies on the 1st being in the grid.
        Calendar day = Calendar.getInstance();
        for (int position = 0; ; position++) {
            day.setTime((Date) grid.getItemAtPosition(position));
            if (day.get(Calendar.DAY_OF_MONTH) == 1) {
                return position;
            }
        }
    }

    /** Taps a day as the user does and starts the event screen with the Intent the app sent. */
    private static CalendarEventActivity openDay(Activity screen, int position) throws Exception {
        GridView grid = screen.findViewById(R.id.calendar_grid);
        // The grid's own item id is passed, so the click listener gets the same arguments a real
        // tap gives.
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
        // The Intent the app sent is started unchanged, so the editor sees the extras and mode the
        // calendar chose.
        return (CalendarEventActivity) Screens.start(Screens.next(screen));
    }

    /** Back on the event screen; its result goes to the screen that asked for it. */
    private static void back(Activity screen, CalendarEventActivity event) {
        event.findViewById(R.id.back_calendar_event).performClick();
        // The editor's own Intent is the one the calendar started, so it serves as the request the
        // result is matched to.
        shadowOf(screen).receiveResult(event.getIntent(), shadowOf(event).getResultCode(), shadowOf(event).getResultIntent());
        Screens.idle(100);
    }

    private static View cell(Activity screen, int position, int id) {
        // getChildAt counts visible children, so it equals the grid position only while the whole
        // grid is on screen.
        return ((GridView) screen.findViewById(R.id.calendar_grid)).getChildAt(position).findViewById(id);
    }

    @Test
    public void monthsAndFirstDayOfWeekFollowAndAreKept() throws Exception {
        NoteActivity notes = calendarTab();
        // Calendar.add rolls the year over, so from December the expected header is January of the
        // next year in MMM yyyy form.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        notes.findViewById(R.id.button_calendar_next).performClick();
        assertEquals(new SimpleDateFormat("MMM yyyy").format(next.getTime()), text(notes, R.id.calendar_current_date));

        // Choosing Sunday is stored as the string "sunday". It also relabels the first weekday
        // header with cal_7 and rebuilds the grid so position 0 falls on a Sunday.
        notes.findViewById(R.id.calendar_firs_day_week).performClick();
        dialog().findViewById(R.id.radio_sunday).performClick();
        Screens.idle(400);
        assertEquals("sunday", new SqliteCalendarWeek(notes).loadCalendarWeek());
        assertEquals(notes.getString(R.string.cal_7), text(notes, R.id.d_1));
        GridView grid = notes.findViewById(R.id.calendar_grid);
        Calendar start = Calendar.getInstance();
        start.setTime((Date) grid.getItemAtPosition(0));
        assertEquals(Calendar.SUNDAY, start.get(Calendar.DAY_OF_WEEK));
        // The month is read from the 1st rather than position 0, which can belong to the previous
        // month; the shown month must stay the next one.
        start.setTime((Date) grid.getItemAtPosition(firstOfMonth(grid)));
        assertEquals(next.get(Calendar.MONTH), start.get(Calendar.MONTH));

        // A second notes screen reads the saved choice back, so the Sunday header has to persist
        // beyond the first activity.
        NoteActivity again = calendarTab();
        assertEquals(notes.getString(R.string.cal_7), text(again, R.id.d_1));
    }

    @Test
    public void longPressSelectsDaysAndMarksThemOrCancels() throws Exception {
        NoteActivity notes = calendarTab();
        GridView grid = notes.findViewById(R.id.calendar_grid);
        int first = firstOfMonth(grid);
        // The long press starts a selection with the 1st, and the tap on the next day adds it,
        // giving a count of 2 and the selection bar.
        grid.getChildAt(first).performLongClick();
        grid.performItemClick(grid.getChildAt(first + 1), first + 1, grid.getItemIdAtPosition(first + 1));
        assertTrue(notes.findViewById(R.id.multi_calendar).isShown());
        assertEquals("2", text(notes, R.id.day_count));

        // Marking as holidays writes one row per selected day; the first row is the 1st, stored in
        // DAY format with type "holidays".
        notes.findViewById(R.id.event_day_button).performClick();
        dialog().findViewById(R.id.button_holidays).performClick();
        Screens.idle(100);
        List<ModelCalendarEventDay> marks = new SQLIteCalendarEventDay(notes).loadCalendarEvent();
        assertEquals(2, marks.size());
        assertEquals(DAY.format((Date) grid.getItemAtPosition(first)), marks.get(0).time);
        assertEquals("holidays", marks.get(0).type);
        // The cell icon is checked by the resource it was created from, which shows the grid
        // redrew after the save.
        assertEquals(R.drawable.holidays_day, shadowOf(((ImageView) cell(notes, first, R.id.day_event_color)).getDrawable()).getCreatedFromResId());
        // Counters read as a bullet plus a count: holidays rise to 2, work stays 0, and the
        // selection bar closes.
        assertEquals("• 2", text(notes, R.id.number_holidays));
        assertEquals("• 0", text(notes, R.id.number_work));
        assertFalse(notes.findViewById(R.id.multi_calendar).isShown());

        // A new one-day selection shows the cell's delPic. calendar_back hides it and closes the
        // bar, and the two stored marks are left as they were.
        grid.getChildAt(first + 2).performLongClick();
        assertEquals(View.VISIBLE, cell(notes, first + 2, R.id.delPic).getVisibility());
        notes.findViewById(R.id.calendar_back).performClick();
        assertFalse(notes.findViewById(R.id.multi_calendar).isShown());
        assertEquals(View.GONE, cell(notes, first + 2, R.id.delPic).getVisibility());
        assertEquals(2, new SQLIteCalendarEventDay(notes).loadCalendarEvent().size());
    }

    /** Long press on a day, then one of the buttons of the event_day_button dialog. */
    private static void mark(NoteActivity notes, int position, int button) {
        // Each call selects just the given day, so the dialog button acts on that single day.
        GridView grid = notes.findViewById(R.id.calendar_grid);
        grid.getChildAt(position).performLongClick();
        notes.findViewById(R.id.event_day_button).performClick();
        dialog().findViewById(button).performClick();
        Screens.idle(100);
    }

    @Test
    public void aDayKeepsOneMarkDefaultClearsItAndNoSelectionIsRefused() throws Exception {
        NoteActivity notes = calendarTab();
        GridView grid = notes.findViewById(R.id.calendar_grid);
        int first = firstOfMonth(grid);
        // Marking the same day twice keeps one row with the newer type. The early counter then
        // shows 1 and work drops back to 0.
        mark(notes, first, R.id.button_work);
        mark(notes, first, R.id.button_early);
        List<ModelCalendarEventDay> marks = new SQLIteCalendarEventDay(notes).loadCalendarEvent();
        assertEquals(1, marks.size());
        assertEquals("early", marks.get(0).type);
        assertEquals("• 1", text(notes, R.id.number_early));
        assertEquals("• 0", text(notes, R.id.number_work));
        // The default button removes the day's mark rather than storing a type for it.
        mark(notes, first, R.id.button_default);
        assertTrue(new SQLIteCalendarEventDay(notes).loadCalendarEvent().isEmpty());

        // The long press selects the day and the tap on it deselects it, leaving a count of 0.
        grid.getChildAt(first).performLongClick();
        grid.performItemClick(grid.getChildAt(first), first, grid.getItemIdAtPosition(first));
        assertEquals("0", text(notes, R.id.day_count));
        // With nothing selected, the work button shows the no_choice toast, leaves the dialog open
        // and writes no row.
        notes.findViewById(R.id.event_day_button).performClick();
        dialog().findViewById(R.id.button_work).performClick();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.customToastDeleteText);
        assertEquals(notes.getString(R.string.no_choice), toast.getText().toString());
        assertTrue(dialog().isShowing());
        assertTrue(new SQLIteCalendarEventDay(notes).loadCalendarEvent().isEmpty());
    }

    @Test
    public void dayCountersStayTrueWhenTheGridIsDrawnAgain() throws Exception {
        NoteActivity notes = calendarTab();
        GridView grid = notes.findViewById(R.id.calendar_grid);
        mark(notes, firstOfMonth(grid), R.id.button_work);
        // invalidateViews rebinds every cell; rebinding must not change the work counter, which
        // still reads 1.
        grid.invalidateViews();
        Screens.idle(100);

        assertEquals("• 1", text(notes, R.id.number_work));
    }

    @Test
    public void eventIsCreatedEditedAndDeletedFromTheTab() throws Exception {
        NoteActivity notes = calendarTab();
        GridView grid = notes.findViewById(R.id.calendar_grid);
        int day = firstOfMonth(grid);
        String date = DAY.format((Date) grid.getItemAtPosition(day));

        // An empty day opens the editor in "create" mode, read from the controll_redact extra.
        CalendarEventActivity event = openDay(notes, day);
        assertEquals("create", event.getIntent().getStringExtra("controll_redact"));
        EditText text = event.findViewById(R.id.text_event_calendar);
        // The text is typed in three steps, so there are steps to undo. back_text drops the last
        // "x", giving "Встреча ", and go_text brings it back, so "Встреча x" is saved.
        text.setText("Встреча");
        text.append(" ");
        text.append("x");
        event.findViewById(R.id.back_text).performClick();
        assertEquals("Встреча ", text.getText().toString());
        event.findViewById(R.id.go_text).performClick();
        // The star and the red color are stored as the strings "true" and "red".
        event.findViewById(R.id.star_calendar_event).performClick();
        event.findViewById(R.id.color_calendar_event).performClick();
        event.findViewById(R.id.color_calendar_red).performClick();
        back(notes, event);
        // The row is looked up by the DAY string of the cell's date.
        ModelCalendar saved = new SQLiteCalendar(notes).loadCalendarDate(date).get(0);
        assertEquals("Встреча x", saved.text);
        assertEquals("red", saved.color);
        assertEquals("true", saved.importance);
        assertEquals(View.VISIBLE, cell(notes, day, R.id.calendar_star).getVisibility());

        // The same day now opens in "redact" mode; toggling the star again stores "false" and
        // hides the cell's star.
        event = openDay(notes, day);
        assertEquals("redact", event.getIntent().getStringExtra("controll_redact"));
        event.findViewById(R.id.star_calendar_event).performClick();
        back(notes, event);
        assertEquals("false", new SQLiteCalendar(notes).loadCalendarDate(date).get(0).importance);
        assertEquals(View.GONE, cell(notes, day, R.id.calendar_star).getVisibility());

        event = openDay(notes, day);
        ((EditText) event.findViewById(R.id.text_event_calendar)).setText(" ");
        back(notes, event);
        assertFalse(new SQLiteCalendar(notes).checkDateCalendar(date));

        // удаление кнопкой при пустом тексте тоже возвращает результат
        event = openDay(notes, day);
        // The delete button on a day with no event still sets a result, delivered by hand here;
        // the date must stay without a row.
        event.findViewById(R.id.delete_calendar_event).performClick();
        shadowOf(notes).receiveResult(event.getIntent(), shadowOf(event).getResultCode(), shadowOf(event).getResultIntent());
        assertFalse(new SQLiteCalendar(notes).checkDateCalendar(date));
    }

    @Test
    public void reminderOnAnEventSavesRowAndAlarm() throws Exception {
        NoteActivity notes = calendarTab();
        notes.findViewById(R.id.button_calendar_next).performClick();
        Screens.idle(100);
        CalendarEventActivity event = openDay(notes, 10);
        ((EditText) event.findViewById(R.id.text_event_calendar)).setText("Врач");
        // The bell opens the reminder dialog; confirming it stores a notification row and
        // schedules an alarm while the editor is still open.
        event.findViewById(R.id.addNoteActivity_imageNotificationNote).performClick();
        dialog().findViewById(R.id.enterButtonNotificationCreate).performClick();

        // The account key is email and password joined without a separator; both the notification
        // row and the alarm Intent carry it.
        String user = notes.getIntent().getStringExtra("email") + notes.getIntent().getStringExtra("password");
        List<NotificationModel> rows = new SQLiteNotification(notes).loadNotificationAll();
        assertEquals(1, rows.size());
        assertEquals("Врач", rows.get(0).description);
        assertEquals(user, rows.get(0).email);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) notes.getSystemService(Context.ALARM_SERVICE));
        // The next alarm's PendingIntent is opened to check that it targets MyReceiver with
        // controllLayout "calendar" and the account key.
        Intent fired = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(MyReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals("calendar", fired.getStringExtra("controllLayout"));
        assertEquals(user, fired.getStringExtra("email"));

        back(notes, event);
        // After Back, the calendar row holds the reminder's number, which links the event to it,
        // and the cell shows the bell.
        assertEquals(rows.get(0).number, new SQLiteCalendar(notes).loadCalendarFool().get(0).notification);
        assertEquals(View.VISIBLE, cell(notes, 10, R.id.calendar_notification).getVisibility());
    }

    @Test
    public void calendarActivityShowsGridEditsEventsAndReachesOtherScreens() throws Exception {
        // a fresh process: no NoteActivity has set its day counters
        NoteActivity.number_work = NoteActivity.number_off = NoteActivity.number_importance = null;
        NoteActivity.number_holidays = NoteActivity.number_early = null;
        // CalendarActivity is started by itself with its own extras, with no NoteActivity in front
        // of it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarActivity.class)
                .putExtra("email", "user@mail.ru").putExtra("password", "Secret1");
        // The account is saved first, so the screen finds the user named in the extras.
        new SQLiteAccount(RuntimeEnvironment.getApplication()).saveAccount("user@mail.ru", "Secret1");
        CalendarActivity calendar = (CalendarActivity) Screens.start(intent);
        GridView grid = calendar.findViewById(R.id.calendar_grid);
        // The grid always holds 42 cells, six rows of seven days.
        assertEquals(42, grid.getCount());

        CalendarEventActivity event = openDay(calendar, 10);
        // The editor was started for a result with request code 1.
        assertEquals(1, shadowOf(calendar).getNextStartedActivityForResult().requestCode);
        ((EditText) event.findViewById(R.id.text_event_calendar)).setText("Отпуск");
        event.findViewById(R.id.star_calendar_event).performClick();
        back(calendar, event);
        assertEquals("Отпуск", new SQLiteCalendar(calendar).loadCalendarFool().get(0).text);
        assertEquals(View.VISIBLE, cell(calendar, 10, R.id.calendar_star).getVisibility());

        // The menu opens; each of its three items must start its screen and pass the password
        // along.
        calendar.findViewById(R.id.imageMenuNote).performClick();
        // items and screens are parallel arrays: item i must start screens[i].
        int[] items = {R.id.relativeNote, R.id.relativeDeleteNote, R.id.imageOptionNote};
        Class<?>[] screens = {NoteActivity.class, DeleteActivity.class, OptionsActivity.class};
        for (int i = 0; i < items.length; i++) {
            calendar.findViewById(items[i]).performClick();
            Intent next = Screens.next(calendar);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals("Secret1", next.getStringExtra("password"));
        }
    }
}
