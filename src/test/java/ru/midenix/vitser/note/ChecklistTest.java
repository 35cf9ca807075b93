/*
 * Exercises the lists tab of NoteActivity together with AddListActivity, the editor it opens for
 * new and existing lists. Before each test, the notes screen is opened on the lists tab. open()
 * clicks a view and keeps the started Intent in request, so leave() can hand the editor's result
 * back to that same request. NoteActivity then saves or deletes the list and redraws. Outcomes are
 * read from the SQLite helpers for lists, trash, options and notifications, from RecyclerView rows
 * laid out by hand, and from scheduled alarms. Each test pins the result code the editor returned
 * on its path.
 */
package ru.midenix.vitser.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChecklistTest {

    /**
     * Created anew before each test; every helper clicks through and reads from this screen.
     */
    private NoteActivity notes;
    /**
     * Intent of the editor started last. open() overwrites it, so results are delivered to the
     * request that actually started the editor.
     */
    private Intent request;

    @Before
    public void openListsTab() throws Exception {
        notes = Screens.openNotes();
        notes.findViewById(R.id.nav_list).performClick();
        // 1000 ms of idling lets the tab build its RecyclerView before notes.recyclerList and
        // notes.linearAddList are used.
        Screens.idle(1000);
    }

    private AddListActivity open(View view) throws Exception {
        view.performClick();
        request = Screens.next(notes);
        return (AddListActivity) Screens.start(request);
    }

    private AddListActivity createWith(String... items) throws Exception {
        // Each item is typed into text_element and added with its button, one at a time; with no
        // arguments the editor stays empty.
        AddListActivity list = open(notes.linearAddList);
        for (String item : items) {
            ((EditText) list.findViewById(R.id.text_element)).setText(item);
            list.findViewById(R.id.enter_create_element).performClick();
        }
        return list;
    }

    /** Finishes the editor with the given view and hands its result to NoteActivity. */
    private void leave(AddListActivity list, int button) {
        list.findViewById(button).performClick();
        // The click finishes the editor with its result; deliver passes that result to
        // NoteActivity under the saved request, which drives the save or delete.
        Screens.deliver(notes, request, list);
    }

    private View row(RecyclerView recycler, int i) {
        // Measuring and laying out at a fixed 1080x4000 px creates rows for findViewByPosition to
        // return; a position that does not fit would give null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        return recycler.getLayoutManager().findViewByPosition(i);
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void confirmDelete(boolean on) {
        // The options row is deleted and saved again as a copy that differs only in the value
        // passed third, the flag this helper sets.
        SQLIteOptions options = new SQLIteOptions(notes);
        ModelOptions o = options.loadOptions().get(0);
        options.deleteOptions();
        options.saveOptions(o.email, o.saveRedactNote, Boolean.toString(on), o.descriptionNote, o.colorNote,
                o.exitProgram, o.reportProgram, o.enterAccount, o.notification);
    }

    /** A list made through the create screen and saved by Back (result RESULT_OK). */
    private ModelList saved(String name, String... items) throws Exception {
        // Back with a name and items gives RESULT_OK; get(0) is the new list only while the table
        // held no other list.
        AddListActivity list = createWith(items);
        ((EditText) list.findViewById(R.id.name_list)).setText(name);
        leave(list, R.id.image_back_list);
        return new SQLiteList(notes).loadList().get(0);
    }

    @Test
    public void createdListIsSavedOnBackAndShowsItsCard() throws Exception {
        AddListActivity list = createWith("молоко", "хлеб");
        ((EditText) list.findViewById(R.id.name_list)).setText("Магазин");
        // Green from the color dialog and importance from linearInportance2 are stored as "green"
        // and "2".
        list.findViewById(R.id.list_color).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.color_green).performClick();
        list.findViewById(R.id.list_importance).performClick();
        list.findViewById(R.id.linearInportance2).performClick();
        leave(list, R.id.image_back_list);

        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        List<ModelList> rows = new SQLiteList(notes).loadList();
        assertEquals(1, rows.size());
        assertEquals("Магазин", rows.get(0).name);
        assertEquals("green", rows.get(0).color);
        assertEquals("2", rows.get(0).importance);
        assertEquals("молоко", rows.get(0).list.get(0).text);
        assertEquals("хлеб", rows.get(0).list.get(1).text);
        // The card shows the title and the first two items, in text_element and text_element2.
        View card = row(notes.recyclerList, 0);
        assertEquals(View.VISIBLE, notes.recyclerList.getVisibility());
        assertEquals("Магазин", text(card, R.id.text_title));
        assertEquals("молоко", text(card, R.id.text_element));
        assertEquals("хлеб", text(card, R.id.text_element2));
    }

    @Test
    public void emptyListIsNotSavedAndTheToastSaysSo() throws Exception {
        // An editor left with no items returns RESULT_CANCELED, stores nothing and shows the
        // toast_list_delete_pustoy text.
        AddListActivity list = createWith();
        leave(list, R.id.image_back_list);

        assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());
        assertEquals(0, new SQLiteList(notes).loadList().size());
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals(notes.getString(R.string.toast_list_delete_pustoy), text(toast, R.id.customToastDeleteText));
    }

    @Test
    public void tickedItemsMoveAndTheEditedListIsSavedWithTicks() throws Exception {
        saved("Дела", "a", "b", "c");
        AddListActivity list = open(row(notes.recyclerList, 0));
        RecyclerView items = list.findViewById(R.id.recycler_list);

        row(items, 0).findViewById(R.id.checkBox).performClick();   // a отмечен -> в конец
        // Idling after a tick lets the reorder finish before rows are read by position. Order so
        // far: a,b,c becomes b,c,a, then c is removed and a is unticked, giving a,b.
        Screens.idle(500);
        row(items, 1).findViewById(R.id.button_delete_element).performClick();   // c удалён
        row(items, 1).findViewById(R.id.checkBox).performClick();   // снять отметку с a -> в начало
        Screens.idle(500);
        row(items, 1).findViewById(R.id.box_check_edit).performClick();   // отметить b
        Screens.idle(500);
        leave(list, R.id.image_back_list);

        // An edited list saved by Back returns 9. The stored order is the on-screen order, and
        // stage holds "true" or "false" as text.
        assertEquals(9, shadowOf(list).getResultCode());
        ModelList stored = new SQLiteList(notes).loadList().get(0);
        assertEquals(2, stored.list.size());
        assertEquals("a", stored.list.get(0).text);
        assertEquals("false", stored.list.get(0).stage);
        assertEquals("b", stored.list.get(1).text);
        assertEquals("true", stored.list.get(1).stage);
        // The edit time is filled in on save, so it is no longer the string "null".
        assertFalse(stored.dateTimeRedact.equals("null"));
        TextView second = row(notes.recyclerList, 0).findViewById(R.id.text_element2);
        assertEquals("b", second.getText().toString());
        // On the card, the ticked b is drawn struck through.
        assertTrue((second.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    }

    @Test
    public void twoQuickTicksMoveBothItemsAndLoseNone() throws Exception {
        saved("Дела", "a", "b", "c");
        AddListActivity list = open(row(notes.recyclerList, 0));
        RecyclerView items = list.findViewById(R.id.recycler_list);
        row(items, 0).findViewById(R.id.checkBox).performClick();
        // No idling between the two ticks, so row 1 is still b. Both end up ticked after c, in
        // tick order (c, a, b), and none is lost.
        row(items, 1).findViewById(R.id.box_check_edit).performClick();
        Screens.idle(500);
        leave(list, R.id.image_back_list);

        List<ModelElementList> stored = new SQLiteList(notes).loadList().get(0).list;
        assertEquals(3, stored.size());
        assertEquals("c", stored.get(0).text);
        assertEquals("false", stored.get(0).stage);
        assertEquals("a", stored.get(1).text);
        assertEquals("true", stored.get(1).stage);
        assertEquals("b", stored.get(2).text);
        assertEquals("true", stored.get(2).stage);
        // Row 0 is now the unticked c, and its text keeps the anti-alias flag.
        TextView unticked = row(items, 0).findViewById(R.id.text);
        assertTrue((unticked.getPaintFlags() & Paint.ANTI_ALIAS_FLAG) != 0);
    }

    @Test
    public void emptiedEditedListIsDeletedNotSavedAgain() throws Exception {
        saved("Дела", "a");
        AddListActivity list = open(row(notes.recyclerList, 0));
        row(list.findViewById(R.id.recycler_list), 0).findViewById(R.id.button_delete_element).performClick();
        // With its only item deleted, a saved list returns RESULT_CANCELED on Back and is removed
        // rather than stored empty.
        leave(list, R.id.image_back_list);

        assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());
        assertEquals(0, new SQLiteList(notes).loadList().size());
    }

    @Test
    public void deletedListsGoToTheTrashFromCreateAndEdit() throws Exception {
        AddListActivity created = createWith("x");
        ((EditText) created.findViewById(R.id.name_list)).setText("Новый");
        created.findViewById(R.id.delete_list).performClick();
        // With the options as first saved, Screens.proceed is called before delivery; deleting the
        // new list ends with result 10.
        Screens.proceed();
        Screens.deliver(notes, request, created);
        assertEquals(10, shadowOf(created).getResultCode());

        saved("Старый", "y");
        // With the flag turned off, deleting the edited list finishes straight away with result
        // 11, with no extra step.
        confirmDelete(false);
        AddListActivity edited = open(row(notes.recyclerList, 0));
        leave(edited, R.id.delete_list);
        assertEquals(11, shadowOf(edited).getResultCode());

        // Both lists leave the list table and land in the trash in deletion order, keeping name
        // and items; the old list's importance is "0".
        assertEquals(0, new SQLiteList(notes).loadList().size());
        List<ModelList> trash = new SQLiteListDelete(notes).loadList();
        assertEquals(2, trash.size());
        assertEquals("Новый", trash.get(0).name);
        assertEquals("x", trash.get(0).list.get(0).text);
        assertEquals("Старый", trash.get(1).name);
        assertEquals("0", trash.get(1).importance);
        assertEquals("y", trash.get(1).list.get(0).text);
    }

    @Test
    public void listIsSharedAsBulletedText() throws Exception {
        AddListActivity list = createWith("молоко", "хлеб");
        ((EditText) list.findViewById(R.id.name_list)).setText("Магазин");
        list.findViewById(R.id.list_shared).performClick();

        // Sharing wraps an ACTION_SEND in a chooser. The text is the name plus a colon, then one
        // "• item" line per element, each ending in a newline.
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Магазин:\n• молоко\n• хлеб\n", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Sets a reminder for tomorrow at the current time, with the given repeat, in the list's dialog. */
    private void remindTomorrow(AddListActivity list, int repeat) {
        list.findViewById(R.id.list_notification).performClick();
        // The date button opens a DatePickerDialog on top, so the reminder dialog is kept in a
        // local before it stops being the latest dialog.
        android.app.Dialog reminder = ShadowDialog.getLatestDialog();
        reminder.findViewById(R.id.enterDateCreate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        // Tomorrow keeps the alarm in the future; Calendar.add rolls the month and year over when
        // needed.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(100);
        reminder.findViewById(R.id.enterRepeatCreate).performClick();
        ((RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.radioGroupRepeat)).check(repeat);
        reminder.findViewById(R.id.enterButtonNotificationCreate).performClick();
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) notes.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void reminderIsStoredWithAnAlarmAndShownOnTheCard() throws Exception {
        saved("Магазин", "молоко");
        AddListActivity list = open(row(notes.recyclerList, 0));
        remindTomorrow(list, R.id.radioDont);

        // сразу переписанная строка списка хранит новый номер напоминания
        String number = new SQLiteList(notes).loadList().get(0).notification;
        // The list row already holds the reminder's number before Back, and that number loads a
        // notification in state "waiting" carrying the account key.
        assertNotNull(number);
        NotificationModel reminder = new SQLiteNotification(notes).loadNotificationOnce(number).get(0);
        assertEquals("waiting", reminder.state);
        assertEquals(notes.getIntent().getStringExtra("email") + notes.getIntent().getStringExtra("password"), reminder.email);
        // The alarm's PendingIntent targets MyReceiver with layout "list" and the same number,
        // which ties it to the row.
        Intent alarm = shadowOf(alarms().getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(MyReceiver.class.getName(), alarm.getComponent().getClassName());
        assertEquals("list", alarm.getStringExtra("controllLayout"));
        assertEquals(number, alarm.getStringExtra("number"));

        leave(list, R.id.image_back_list);
        assertEquals(number, new SQLiteList(notes).loadList().get(0).notification);
        View card = row(notes.recyclerList, 0);
        assertEquals(View.VISIBLE, card.findViewById(R.id.linear_alert_list_label).getVisibility());
        // The label is formatted by the editor's own dateNotification from the stored date, so
        // both sides use one format.
        assertEquals(list.dateNotification(reminder.date), text(card, R.id.alert_list_label));
    }

    @Test
    public void confirmingAnEditedReminderKeepsItsRepeat() throws Exception {
        saved("Магазин", "молоко");
        AddListActivity list = open(row(notes.recyclerList, 0));
        // Reopening the dialog on a daily reminder and confirming without changes must keep a
        // single row with the alert_repeat_day text.
        remindTomorrow(list, R.id.radioDay);
        list.findViewById(R.id.list_notification).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.enterButtonNotificationCreate).performClick();

        List<NotificationModel> rows = new SQLiteNotification(notes).loadNotificationAll();
        assertEquals(1, rows.size());
        assertEquals(notes.getString(R.string.alert_repeat_day), rows.get(0).repeat);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarms().getNextScheduledAlarm().triggerAtTime);
        // Reads the seconds field of the rescheduled trigger time in the local calendar.
        assertEquals(2, at.get(Calendar.SECOND));
    }

    @Test
    public void emptiedListTakesItsReminderAndAlarmAlong() throws Exception {
        saved("Магазин", "молоко");
        AddListActivity list = open(row(notes.recyclerList, 0));
        remindTomorrow(list, R.id.radioDont);
        // Removing the only item and pressing Back deletes the list along with its notification
        // row and cancels its alarm.
        row(list.findViewById(R.id.recycler_list), 0).findViewById(R.id.button_delete_element).performClick();
        leave(list, R.id.image_back_list);

        assertEquals(0, new SQLiteList(notes).loadList().size());
        assertEquals(0, new SQLiteNotification(notes).loadNotificationAll().size());
        assertEquals(0, alarms().getScheduledAlarms().size());
    }

    @Test
    public void removingTheReminderKeepsTheItemsAndCancelsTheAlarm() throws Exception {
        saved("Магазин", "молоко");
        AddListActivity list = open(row(notes.recyclerList, 0));
        remindTomorrow(list, R.id.radioDont);
        list.findViewById(R.id.list_notification).performClick();
        // The delete icon in the reopened dialog sets the list's notification to null, removes the
        // row and cancels the alarm, while the items stay.
        ShadowDialog.getLatestDialog().findViewById(R.id.imageDeleteRedactNotification).performClick();

        ModelList stored = new SQLiteList(notes).loadList().get(0);
        assertEquals(null, stored.notification);
        assertEquals("молоко", stored.list.get(0).text);
        assertEquals(0, new SQLiteNotification(notes).loadNotificationAll().size());
        assertEquals(0, alarms().getScheduledAlarms().size());
    }
}
