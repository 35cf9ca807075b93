/*
 * Checks through Robolectric the reminder lifecycle: creating, editing and deleting reminders in
 * NotificationActivity, firing alarms, re-arming repeating ones, and the actions on posted
 * notifications. Tests drive the real dialogs (text, date picker, repeat choice) through the
 * helpers create, fill and pickDate. They then compare the rows stored by SQLiteNotification with
 * the alarms held by the shadow AlarmManager and the notifications held by the shadow
 * NotificationManager. The helper fire triggers the earliest scheduled alarm, which is how
 * MyReceiver is reached. The helper reboot cancels every alarm, so boot handling and
 * reassignAlerts can be checked for rebuilding alarms from stored dates.
 */
package ru.midenix.vitser.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    /**
     * Application context shared by all helpers, so rows and alarms are read from the same app
     * state that the activities write to.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    private final ShadowAlarmManager shadowAlarms = shadowOf(alarms);
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * Set only by openReminders. Tests that read its intent extras or call reassignAlerts must
     * open reminders first.
     */
    private NoteActivity notes;

    @Test
    public void listCreatesEditsAndDeletesAReminder() throws Exception {
        NotificationActivity screen = openReminders();
        create(screen, "Позвонить", R.id.radioDay);

        // Repeat 0 is not used here; R.id.radioDay makes the reminder repeat daily.
        List<NotificationModel> rows = new SQLiteNotification(app).load();
        assertEquals(1, rows.size());
        assertEquals("Позвонить", rows.get(0).header);
        assertEquals(app.getString(R.string.alert_repeat_day), rows.get(0).repeat);
        assertEquals(notes.getIntent().getStringExtra("email"), rows.get(0).email);
        ScheduledAlarm alarm = shadowAlarms.peekNextScheduledAlarm();
        // A new reminder's alarm is set to the stored date cut down to the whole minute plus 2000
        // ms. Example: a stored time of 10:15:42 gives 10:15:00, and the alarm is at 10:15:02.
        assertEquals(parse(rows.get(0).date) / 60000 * 60000 + 2000, alarm.triggerAtTime);
        assertEquals(1, screen.recycleView.getAdapter().getItemCount());

        AlertDialog edit = tapRow(screen);
        fill(edit, "Позвонить маме", 0);
        rows = new SQLiteNotification(app).load();
        assertEquals(1, rows.size());
        assertEquals("Позвонить маме", rows.get(0).header);
        assertEquals(app.getString(R.string.alert_repeat_day), rows.get(0).repeat);
        // Editing keeps a single alarm, and that alarm's intent still carries the same row number,
        // so the edit replaced the schedule instead of adding one.
        assertEquals(1, shadowAlarms.getScheduledAlarms().size());
        assertEquals(rows.get(0).number, saved(shadowAlarms.peekNextScheduledAlarm().operation).getStringExtra("number"));

        // Deleting from the edit dialog removes both the row and its alarm, and the empty-list
        // view linearAddNotification becomes visible again.
        tapRow(screen).findViewById(R.id.imageDeleteRedactNotification).performClick();
        assertEquals(0, new SQLiteNotification(app).load().size());
        assertEquals(0, shadowAlarms.getScheduledAlarms().size());
        assertTrue(screen.findViewById(R.id.linearAddNotification).isShown());
    }

    @Test
    public void newReminderAfterACancelledEditOfARepeatingOneDoesNotRepeat() throws Exception {
        NotificationActivity screen = openReminders();
        create(screen, "Каждый день", R.id.radioDay);
        // The edit dialog of the daily reminder is opened and dismissed without saving. The next
        // reminder is created with repeat 0, so fill never touches the repeat picker.
        tapRow(screen).dismiss();
        create(screen, "Один раз", 0);

        List<NotificationModel> rows = new SQLiteNotification(app).load();
        assertEquals(2, rows.size());
        // The row order from load is not relied on, so the one-time row is found by its header.
        NotificationModel once = rows.get(0).header.equals("Один раз") ? rows.get(0) : rows.get(1);
        assertEquals(app.getString(R.string.alert_repeat_dontRepeat), once.repeat);
    }

    @Test
    public void deleteAllClearsRowsAndCancelsEveryAlarm() throws Exception {
        NotificationActivity screen = openReminders();
        create(screen, "Первое", 0);
        create(screen, "Второе", R.id.radioWeek);
        assertEquals(2, shadowAlarms.getScheduledAlarms().size());

        screen.findViewById(R.id.imageDeleteNotification).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(10);
        // Waits up to 50 rounds of 20 ms sleep plus idling (about a second), so alarm
        // cancellations that finish after the dialog click are counted before the assertions.
        for (int i = 0; i < 50 && !shadowAlarms.getScheduledAlarms().isEmpty(); i++) {
            Thread.sleep(20);
            Screens.idle(10);
        }
        assertEquals(0, new SQLiteNotification(app).load().size());
        assertEquals(0, shadowAlarms.getScheduledAlarms().size());
    }

    @Test
    public void firedReminderPostsNotificationAndTurnsPerformed() throws Exception {
        create(openReminders(), "Купить хлеб", 0);
        fire();

        // The posted notification shows the fixed notification_title and uses the reminder header
        // as its text.
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.notification_title), posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Купить хлеб", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("performed", new SQLiteNotification(app).load().get(0).state);
        // A one-time reminder leaves no alarm behind once it has fired.
        assertEquals(0, shadowAlarms.getScheduledAlarms().size());
    }

    @Test
    public void dailyReminderIsReArmedOneDayLaterWithCounterRaised() throws Exception {
        create(openReminders(), "Зарядка", R.id.radioDay);
        long first = shadowAlarms.peekNextScheduledAlarm().triggerAtTime;
        fire();

        NotificationModel row = new SQLiteNotification(app).load().get(0);
        assertEquals("waiting", row.state);
        assertEquals("1", row.counter);
        // 86400000 ms is 24 h, so the next alarm is exactly one day after the first. The counter
        // string goes from 0 to 1 to 2 with each firing.
        assertEquals(first + 86400000L, shadowAlarms.peekNextScheduledAlarm().triggerAtTime);
        notifications.cancelAll();
        fire();
        assertEquals("2", new SQLiteNotification(app).load().get(0).counter);
        // cancelAll clears the first notification, so a count of one shows that the second firing
        // posted again.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void mutedOptionPostsNothingButMarksPerformed() throws Exception {
        create(openReminders(), "Тихо", 0);
        Intent options = new Intent(notes, OptionsActivity.class)
                .putExtra("email", notes.getIntent().getStringExtra("email"))
                .putExtra("password", notes.getIntent().getStringExtra("password"));
        // OptionsActivity is opened directly with the email and password extras of the notes
        // screen, and its notification switch is clicked once to mute.
        Screens.start(options).findViewById(R.id.switchNotification).performClick();
        fire();

        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        assertEquals("performed", new SQLiteNotification(app).load().get(0).state);
    }

    @Test
    public void bootReArmsWaitingRowsFromStoredDate() throws Exception {
        NotificationActivity screen = openReminders();
        create(screen, "Разовое", 0);
        fire();
        create(screen, "Каждый день", R.id.radioDay);
        reboot();

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Screens.idle(100);

        // The one-time reminder is already performed, so only the daily reminder created second,
        // taken as index 1, is still waiting.
        NotificationModel waiting = new SQLiteNotification(app).load().get(1);
        assertEquals("waiting", waiting.state);
        assertEquals(1, shadowAlarms.getScheduledAlarms().size());
        long stored = parse(waiting.date);
        // After boot, the alarm is set to the stored date exactly, without the 2000 ms added when
        // a reminder is created.
        assertEquals(stored, shadowAlarms.peekNextScheduledAlarm().triggerAtTime);
        fire();
        // Two notifications in total: the earlier one-time reminder's plus the one from this
        // firing.
        assertEquals(2, shadowOf(notifications).getAllNotifications().size());
        assertEquals(stored + 86400000L, shadowAlarms.peekNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void accountSwitchReArmsWithStoredTime() throws Exception {
        create(openReminders(), "Неделя", R.id.radioWeek);
        reboot();

        notes.reassignAlerts();

        long stored = parse(new SQLiteNotification(app).load().get(0).date);
        assertEquals(stored, shadowAlarms.peekNextScheduledAlarm().triggerAtTime);
        fire();
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        // 604800000 ms is seven days, so a weekly reminder moves forward one week from its stored
        // time.
        assertEquals(stored + 604800000L, shadowAlarms.peekNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void firedReminderShowsSharesAndSnoozes() throws Exception {
        create(openReminders(), "Встреча", 0);
        fire();
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);

        // The notification's content intent opens ViewAlertContentActivity, and the header is
        // shown there.
        ViewAlertContentActivity view = (ViewAlertContentActivity) Screens.start(saved(posted.contentIntent));
        assertEquals("Встреча", ((TextView) view.findViewById(R.id.headerAlertContent)).getText().toString());
        view.findViewById(R.id.shareAlertContent).performClick();
        Intent chooser = shadowOf(view).getNextStartedActivity();
        // The share button starts a chooser whose wrapped intent carries the header as EXTRA_TEXT.
        assertEquals("Встреча", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // пять минут считаются от нажатия, а не от времени напоминания
        long before = new Date().getTime();
        view.findViewById(R.id.refreshAlertContent).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.rep5).performClick();
        long after = new Date().getTime();
        Screens.idle(400);
        assertTrue(view.isFinishing());
        long trigger = shadowAlarms.peekNextScheduledAlarm().triggerAtTime;
        // 300000 ms is five minutes. The trigger must fall within five minutes of the moments just
        // before and after the rep5 click.
        assertTrue(trigger >= before + 300000 && trigger <= after + 300000);
        // The stored date has whole-second precision, so it is compared to the trigger time with a
        // tolerance of 1000 ms.
        assertEquals(trigger, parse(new SQLiteNotification(app).load().get(0).date), 1000);
        fire();
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertEquals("performed", new SQLiteNotification(app).load().get(0).state);
    }

    @Test
    public void snoozeActionMovesReminderToNewDateAndTime() throws Exception {
        create(openReminders(), "Перенести", 0);
        fire();
        // The first action of the posted notification is the snooze action.
        PendingIntent snooze = shadowOf(notifications).getAllNotifications().get(0).actions[0].actionIntent;

        Screens.start(saved(snooze));
        // Opening the snooze screen clears the posted notification before any new time is chosen.
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.repS).performClick();
        AlertDialog when = (AlertDialog) ShadowDialog.getLatestDialog();
        // The date chosen in the repS dialog is two days ahead, and the first ten characters of
        // the stored date must equal it in dd.MM.yyyy form.
        Calendar day = pickDate(when.findViewById(R.id.enterDate), 2);
        when.findViewById(R.id.enterButtonNotification).performClick();

        NotificationModel row = new SQLiteNotification(app).load().get(0);
        assertEquals("waiting", row.state);
        assertEquals(new SimpleDateFormat("dd.MM.yyyy").format(day.getTime()), row.date.substring(0, 10));
        // A snoozed reminder is armed at the whole minute of its stored date, without the extra
        // 2000 ms.
        assertEquals(parse(row.date) / 60000 * 60000, shadowAlarms.peekNextScheduledAlarm().triggerAtTime);
        fire();
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void eachNotificationActionCarriesItsOwnReminder() throws Exception {
        NotificationActivity screen = openReminders();
        create(screen, "Первое", 0);
        create(screen, "Второе", 0);
        fire();
        fire();
        List<NotificationModel> rows = new SQLiteNotification(app).load();
        // Each notification's id is its row's number, so each reminder's notification can be
        // looked up by its row.
        Notification first = shadowOf(notifications).getNotification(Integer.parseInt(rows.get(0).number));
        assertEquals("Первое", saved(first.contentIntent).getStringExtra("header"));
        assertEquals("Первое", saved(first.actions[0].actionIntent).getStringExtra("header"));

        // The second action carries the CANCEL action. The activity it starts finishes at once and
        // removes only its own notification, while the other reminder's notification stays active.
        Intent cancel = saved(first.actions[1].actionIntent);
        assertEquals("CANCEL", cancel.getAction());
        assertTrue(Screens.start(cancel).isFinishing());
        assertEquals(1, notifications.getActiveNotifications().length);
        assertNotEquals(rows.get(0).number, Integer.toString(notifications.getActiveNotifications()[0].getId()));
    }

    private NotificationActivity openReminders() throws Exception {
        notes = Screens.openNotes();
        Intent intent = new Intent(notes, NotificationActivity.class).putExtra("email", notes.getIntent().getStringExtra("email"));
        return (NotificationActivity) Screens.start(intent);
    }

    /**
     * Opens the create dialog with the add button and passes the newest dialog to fill.
     */
    private void create(NotificationActivity screen, String text, int repeat) {
        screen.findViewById(R.id.fimageCreateNotification).performClick();
        fill((AlertDialog) ShadowDialog.getLatestDialog(), text, repeat);
    }

    // текст, завтрашняя дата и повтор через окна экрана, затем кнопка ввода
    private void fill(AlertDialog dialog, String text, int repeat) {
        ((EditText) dialog.findViewById(R.id.notificationHeaderCreate)).setText(text);
        pickDate(dialog.findViewById(R.id.enterDateCreate), 1);
        if (repeat != 0) {
            dialog.findViewById(R.id.enterRepeatCreate).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(repeat).performClick();
        }
        dialog.findViewById(R.id.enterButtonNotificationCreate).performClick();
        Screens.idle(100);
    }

    /**
     * Opens the date picker from the given label, sets it to today plus daysAhead and confirms.
     * The returned Calendar holds that day for comparison with stored dates.
     */
    private Calendar pickDate(android.view.View label, int daysAhead) {
        label.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(10);
        return day;
    }

    private AlertDialog tapRow(NotificationActivity screen) {
        RecyclerView list = screen.recycleView;
        // Measuring and laying out the RecyclerView creates its view holders. Without that step,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void fire() {
        // Fires the earliest scheduled alarm, then idles so the receiver's work is done before the
        // test checks the result.
        shadowAlarms.fireAlarm(shadowAlarms.peekNextScheduledAlarm());
        Screens.idle(100);
    }

    // перезагрузка стирает будильники системы
    private void reboot() {
        // Cancels each scheduled alarm through its PendingIntent, leaving the shadow AlarmManager
        // empty while the stored rows are kept.
        for (ScheduledAlarm alarm : shadowAlarms.getScheduledAlarms()) {
            alarms.cancel(alarm.operation);
        }
        assertEquals(0, shadowAlarms.getScheduledAlarms().size());
    }

    /**
     * Returns the intent wrapped by a PendingIntent, so its extras and action can be checked.
     */
    private static Intent saved(PendingIntent pendingIntent) {
        return shadowOf(pendingIntent).getSavedIntent();
    }

    /**
     * Parses the stored date text, such as "01.02.2020, 10:00:00", into milliseconds in the
     * default time zone. Text in another form throws a ParseException and fails the test.
     */
    private static long parse(String date) throws Exception {
        return new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss").parse(date).getTime();
    }
}
