/*
 * Checks through Robolectric how OptionsActivity settings change other screens: confirmation
 * before deleting notes, the start-up PIN, and muting reminders. Each test reaches OptionsActivity
 * from NoteActivity's menu, changes a control, and returns with back. The note screen is rebuilt
 * from the intent returned by Screens.next, so a setting is checked only after that screen starts
 * again. Outcomes are read from the SQLite helper classes (notes, deleted notes, password,
 * options, notifications), from shown dialogs and toasts, and from the shadow NotificationManager.
 */
package ru.midenix.vitser.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OptionsActivityTest {

    // настройки открываются из меню NoteActivity
    private static OptionsActivity openOptions(NoteActivity notes) throws Exception {
        notes.findViewById(R.id.imageMenuNote).performClick();
        notes.findViewById(R.id.imageOptionNote).performClick();
        return (OptionsActivity) Screens.start(Screens.next(notes));
    }

    /**
     * Returns to notes by starting the intent that onBackPressed leads to, so the returned
     * NoteActivity is a fresh instance that reads settings saved in OptionsActivity.
     */
    private static NoteActivity back(OptionsActivity options) throws Exception {
        options.onBackPressed();
        return (NoteActivity) Screens.start(Screens.next(options));
    }

    // выделить первую заметку долгим нажатием и нажать "удалить"
    private static void deleteFirstNote(NoteActivity notes) {
        // The idle calls before and after the clicks let queued UI work run, so position 0 has a
        // view holder and the delete finishes before the caller checks the database.
        Screens.idle(100);
        notes.recycleView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        notes.findViewById(R.id.imageMultiDelete).performClick();
        Screens.idle(100);
    }

    @Test
    public void deleteOptionDecidesWhetherDeletingAsks() throws Exception {
        NoteActivity notes = Screens.openNotes();
        SQLiteNote sqLiteNote = new SQLiteNote(notes);
        // Two notes that differ only in time are stored, so the later counts can show whether
        // exactly one was deleted.
        for (String time : new String[]{"01.02.2020, 10:00:00", "02.02.2020, 10:00:00"}) {
            sqLiteNote.saveNote(null, "owner", "Заметка", "текст", "0", time, "null", "", "null", "14",
                    notes.getString(R.string.category_4), null, "[]");
        }
        OptionsActivity options = openOptions(notes);
        // по умолчанию подтверждение удаления включено: переключатель показывает строку настроек
        assertTrue(((Switch) options.findViewById(R.id.switchDeleteNote)).isChecked());

        notes = back(options);
        deleteFirstNote(notes);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // While the confirmation dialog is showing, both notes are still in the table; nothing is
        // deleted before the user answers.
        assertEquals(2, sqLiteNote.loadNote().size());
        confirm.findViewById(R.id.menu_cancel).performClick();
        notes.findViewById(R.id.imageMultiBack).performClick();

        options = openOptions(notes);
        ((Switch) options.findViewById(R.id.switchDeleteNote)).performClick();
        notes = back(options);
        deleteFirstNote(notes);
        // No new dialog appeared, so the latest one is still the cancelled confirmation; the note
        // was deleted without asking.
        assertSame(confirm, ShadowDialog.getLatestDialog());
        assertEquals(1, sqLiteNote.loadNote().size());
        // The deleted note is not simply lost: it shows up in the SQLiteDelete store.
        assertEquals(1, new SQLiteDelete(notes).loadNoteDelete().size());
    }

    @Test
    public void pinSetInOptionsLocksTheStartAndRemovingItUnlocks() throws Exception {
        OptionsActivity options = openOptions(Screens.openNotes());
        ((EditText) options.findViewById(R.id.editPassword)).setText("1234");
        options.findViewById(R.id.savePassword).performClick();

        MainActivity main = Screens.launch();
        // Gives the new MainActivity two seconds of idle time before the password box is checked.
        Screens.idle(2000);
        assertTrue(main.findViewById(R.id.box_password_note).isShown());
        // Pressing these four keys in this order must unlock the app for the PIN 1234 that was
        // just saved; the next screen is then NoteActivity.
        for (int key : new int[]{R.id.enter_one, R.id.enter_two, R.id.enter_free, R.id.enter_four}) {
            main.findViewById(key).performClick();
        }
        assertEquals(NoteActivity.class.getName(), Screens.next(main).getComponent().getClassName());

        options.findViewById(R.id.deletePassword).performClick();
        main = Screens.launch();
        // With the PIN removed, MainActivity moves on to NoteActivity without showing the password
        // box.
        Intent next = Screens.next(main);
        assertFalse(main.findViewById(R.id.box_password_note).isShown());
        assertEquals(NoteActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pinMustBeFourDigitsAndANewOneReplacesTheOld() throws Exception {
        OptionsActivity options = openOptions(Screens.openNotes());
        EditText edit = options.findViewById(R.id.editPassword);
        SQlitePassword sQlitePassword = new SQlitePassword(options);
        // A PIN with three digits and one that contains a letter are both rejected. Each shows the
        // wrong-password toast and leaves the stored password null.
        for (String wrong : new String[]{"123", "12a4"}) {
            edit.setText(wrong);
            options.findViewById(R.id.savePassword).performClick();
            assertEquals(options.getString(R.string.options_password_wrong), Screens.toast());
            assertNull(sQlitePassword.loadPassword());
        }
        for (String pin : new String[]{"1111", "2222"}) {
            edit.setText(pin);
            options.findViewById(R.id.savePassword).performClick();
        }
        // Saving 1111 and then 2222 leaves only the second one, so a new PIN overwrites the old
        // one instead of failing.
        assertEquals("2222", sQlitePassword.loadPassword());
    }

    @Test
    public void mutedRemindersPostNothingButTheRowIsUpdated() throws Exception {
        OptionsActivity options = openOptions(Screens.openNotes());
        ((Switch) options.findViewById(R.id.switchNotification)).performClick();
        // After one click the notification option is stored as the string "true", which is the
        // muted state this test relies on.
        assertEquals("true", new SQLIteOptions(options).loadOptions().get(0).notification);

        String dontRepeat = options.getString(R.string.alert_repeat_dontRepeat);
        SQLiteNotification sqLiteNotification = new SQLiteNotification(options);
        sqLiteNotification.save("Позвонить", "", "01.02.2020,10:00:00", dontRepeat, "waiting", "owner", "77", "0");
        // сигнал, как его ставит AddNoteActivity.createAlarm
        Intent fired = new Intent(options, MyReceiver.class).setAction("MY_NOTIFICATION_CALL")
                .putExtra("header", "Позвонить").putExtra("description", "").putExtra("date", "01.02.2020,10:00:00")
                .putExtra("repeat", dontRepeat).putExtra("state", "waiting").putExtra("email", "owner")
                .putExtra("number", "77").putExtra("counter", "0").putExtra("timeMillis", 0L)
                .putExtra("controllLayout", "note");
        // The receiver is called directly with the same extras an alarm would carry, so no
        // AlarmManager scheduling is involved.
        new MyReceiver().onReceive(options, fired);

        NotificationManager manager = (NotificationManager) options.getSystemService(Context.NOTIFICATION_SERVICE);
        // With reminders muted, no notification is posted, yet the reminder row is still moved
        // from waiting to performed.
        assertEquals(0, shadowOf(manager).size());
        List<NotificationModel> rows = sqLiteNotification.loadNotificationOnce("77");
        assertEquals("performed", rows.get(0).state);
    }
}
