/*
 * Robolectric tests of the note editor opened from NoteActivity: creating, editing, deleting and
 * sharing notes, photos, reminders, and the options that change how saving behaves. Each test
 * opens the notes screen, follows the Intent it sends into an AddNoteActivity, and acts on the
 * editor. It then either hands the editor's result back through deliver, or pauses the editor to
 * check what is written when the app is left. The request field carries that Intent from open or
 * control to deliver, so deliver must follow one of them in the same test.
 */
package ru.midenix.vitser.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddNoteActivityTest {

    private static final String CREATED = "01.02.2020, 10:00:00";

    /** The Intent NoteActivity sent to the editor. */
    private Intent request;

    /** A note stored before the app starts, as an earlier session would leave it. */
    private void storedNote(String photo) {
        // Owner "1", created at CREATED, edit date "null"; photo is the stored JSON list of Uris,
        // with "[]" for none.
        new SQLiteNote(RuntimeEnvironment.getApplication()).saveNote(null, "1", "Старая", "текст", "0",
                CREATED, "null", "", "null", "14", "Все", null, photo);
    }

    private AddNoteActivity openNew(NoteActivity notes) throws Exception {
        // The add button opens an empty editor, whereas a card opens the stored note.
        notes.findViewById(R.id.linearAddNote).performClick();
        return open(notes);
    }

    private AddNoteActivity openCard(NoteActivity notes) throws Exception {
        card(notes).performClick();
        return open(notes);
    }

    private AddNoteActivity open(NoteActivity notes) throws Exception {
        // Kept for deliver, which replays the editor's result against this same request.
        request = Screens.next(notes);
        AddNoteActivity editor = (AddNoteActivity) Screens.start(request);
        settle();
        return editor;
    }

    /** Hands the editor's result back to NoteActivity as the system would. */
    private void deliver(NoteActivity notes, Activity editor) throws Exception {
        // The editor must already be finishing, having set its result, before the result is passed
        // back to NoteActivity.
        assertTrue(editor.isFinishing());
        shadowOf(notes).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        settle();
    }

    /** Lets background threads post their work and runs the main looper. */
    private void settle() throws Exception {
        // Five rounds of a 50 ms sleep and a looper run give background threads time to post, and
        // their posted work time to run; a single idle could miss work posted later.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(50);
            Screens.idle(500);
        }
    }

    private View card(NoteActivity notes) throws Exception {
        RecyclerView recycler = notes.findViewById(R.id.recycleNote);
        // An unattached RecyclerView has no size, so it is measured and laid out at 1080 by 1920
        // to bind card views; findViewByPosition(0) then gives the first card, or null if none is
        // bound.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        settle();
        return recycler.getLayoutManager().findViewByPosition(0);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static void type(Activity editor, String header, String description) {
        ((EditText) editor.findViewById(R.id.addNoteActivity_editHeader)).setText(header);
        ((EditText) editor.findViewById(R.id.addNoteActivity_editDescription)).setText(description);
    }

    /** Options row: saveRedactNote, deleteNote, colorNote; the rest as NoteActivity writes them. */
    private static void options(String saveRedact, String delete, String color) {
        // Needs the options row NoteActivity writes, so tests call this after openNotes; the row
        // is replaced by delete then save, changing only the three given flags.
        SQLIteOptions options = new SQLIteOptions(RuntimeEnvironment.getApplication());
        ModelOptions old = options.loadOptions().get(0);
        options.deleteOptions();
        options.saveOptions(old.email, saveRedact, delete, old.descriptionNote, color,
                old.exitProgram, old.reportProgram, old.enterAccount, old.notification);
    }

    /** Opens the reminder dialog, picks tomorrow and the given repeat, and saves. */
    private static Calendar remindTomorrow(Activity editor, int repeat) {
        // Works through nested dialogs: the reminder dialog, its date picker set to tomorrow and
        // confirmed, the repeat chooser checked by radio id, and finally the reminder dialog's
        // save button.
        editor.findViewById(R.id.addNoteActivity_imageNotificationNote).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Tomorrow by the test's own clock, returned so callers can check the stored reminder
        // date.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        dialog.findViewById(R.id.enterDateCreate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(100);
        dialog.findViewById(R.id.enterRepeatCreate).performClick();
        ((RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.radioGroupRepeat)).check(repeat);
        dialog.findViewById(R.id.enterButtonNotificationCreate).performClick();
        return tomorrow;
    }

    @Test
    public void newNoteWithSettingsIsSavedAndShownAsCard() throws Exception {
        NoteActivity notes = Screens.openNotes();
        // The new category becomes the last child of the editor's category strip, which is clicked
        // below.
        new SQLiteCategory(notes).saveCategory("Работа");
        AddNoteActivity editor = openNew(notes);
        type(editor, "Покупки", "хлеб, молоко");

        // Picks green, importance 3 and text size 18, matching the joined row asserted below.
        editor.findViewById(R.id.addNoteActivity_imageColorNote).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.color_green).performClick();
        editor.findViewById(R.id.addNoteActivity_imageImportanceNote).performClick();
        editor.findViewById(R.id.linearInportance3).performClick();
        editor.findViewById(R.id.addNoteActivity_imageSizeTextNote).performClick();
        editor.findViewById(R.id.linearSizeText18).performClick();
        editor.findViewById(R.id.button_category_add).performClick();
        ViewGroup folders = editor.findViewById(R.id.category_add_note);
        folders.getChildAt(folders.getChildCount() - 1).performClick();
        Screens.idle(300);
        // Back on a new note saves without asking, unlike back on an edited note.
        editor.onBackPressed();
        deliver(notes, editor);

        List<ReadNotesUser> rows = new SQLiteNote(notes).loadNote();
        assertEquals(1, rows.size());
        ReadNotesUser row = rows.get(0);
        // Fields are joined with | so one assert covers them all; dateTimeRedact stays "null" for
        // a note never edited.
        assertEquals("Покупки|хлеб, молоко|green|3|18|Работа|null", row.header + "|" + row.description + "|"
                + row.colorNote + "|" + row.importance + "|" + row.sizeTextNote + "|" + row.category + "|" + row.dateTimeRedact);
        View card = card(notes);
        assertEquals("Покупки", text(card, R.id.modelNote_header));
        assertEquals("Работа", text(card, R.id.category_note));
        // Green maps to the ripple_note_green background, and importance 3 shows the third star
        // but hides the fourth.
        assertEquals(R.drawable.ripple_note_green,
                shadowOf(card.findViewById(R.id.note_ripple_background).getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, card.findViewById(R.id.modelNote_star3).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.modelNote_star4).getVisibility());
    }

    @Test
    public void blankNewNoteIsNotSavedAndToastSaysSo() throws Exception {
        NoteActivity notes = Screens.openNotes();
        AddNoteActivity editor = openNew(notes);
        // A whitespace-only header and an empty description count as blank, so nothing is stored.
        type(editor, "  ", "");
        editor.onBackPressed();
        deliver(notes, editor);

        assertEquals(0, new SQLiteNote(notes).loadNote().size());
        assertEquals(notes.getString(R.string.snackbar_delete_pustoe_note), Screens.toast());
    }

    @Test
    public void colourChoiceIsBlockedWhenAutoColourIsOn() throws Exception {
        NoteActivity notes = Screens.openNotes();
        // Flags are saveRedact, delete and colour; colour "true" turns on automatic colour.
        options("true", "true", "true");
        AddNoteActivity editor = openNew(notes);
        // Clears earlier dialogs so assertNull sees only what the colour click opens; the click
        // gives a toast instead.
        ShadowDialog.reset();
        editor.findViewById(R.id.addNoteActivity_imageColorNote).performClick();

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(notes.getString(R.string.toast_avto_color), Screens.toast());
    }

    @Test
    public void editedNoteIsSavedAfterConfirmationWithItsEditDate() throws Exception {
        storedNote("[]");
        NoteActivity notes = Screens.openNotes();
        AddNoteActivity editor = openCard(notes);
        // The creation date 01.02.2020 shows as dd MMM yy, so the label starts with "01 ".
        assertTrue(text(editor, R.id.add_note_date_time).startsWith("01 "));
        type(editor, "", "новый текст");
        editor.onBackPressed();
        // Back on an edit asks first: the editor keeps running until the confirmation is accepted.
        assertFalse(editor.isFinishing());
        Screens.proceed();
        deliver(notes, editor);

        List<ReadNotesUser> rows = new SQLiteNote(notes).loadNote();
        assertEquals(1, rows.size());
        // пустой заголовок заменяется датой создания
        assertEquals("(01.02.2020)", rows.get(0).header);
        assertEquals("новый текст", rows.get(0).description);
        // Creation time is kept, while the edit date starts with today as dd.MM.yyyy, and
        // reopening shows today's date in place of the creation date.
        assertEquals(CREATED, rows.get(0).dateTime);
        String today = new SimpleDateFormat("dd.MM.yyyy").format(new Date());
        assertTrue(rows.get(0).dateTimeRedact.startsWith(today));
        AddNoteActivity again = openCard(notes);
        assertTrue(text(again, R.id.add_note_date_time).startsWith(new SimpleDateFormat("dd MMM yy").format(new Date())));
    }

    @Test
    public void undoRedoAndRevertOfTheDescription() throws Exception {
        storedNote("[]");
        NoteActivity notes = Screens.openNotes();
        AddNoteActivity editor = openCard(notes);
        EditText description = editor.findViewById(R.id.addNoteActivity_editDescription);
        // Two separate appends give two undo steps: "текст" becomes "текст " and then "текст x",
        // so back removes "x" and forward restores it.
        description.getText().append(" ");
        description.getText().append("x");

        editor.findViewById(R.id.back_text).performClick();
        assertEquals("текст ", description.getText().toString());
        editor.findViewById(R.id.go_text).performClick();
        assertEquals("текст x", description.getText().toString());
        // Revert, once confirmed, returns to the text the note opened with and disables undo.
        editor.findViewById(R.id.addNoteActivity_imageRemoveNote).performClick();
        Screens.proceed();
        assertEquals("текст", description.getText().toString());
        assertFalse(editor.findViewById(R.id.back_text).isEnabled());
    }

    @Test
    public void deleteFromEditorAsksAndMovesNoteToTrash() throws Exception {
        storedNote("[]");
        NoteActivity notes = Screens.openNotes();
        AddNoteActivity editor = openCard(notes);
        // Delete asks first, and once confirmed the note leaves the notes table and appears in the
        // trash table.
        editor.findViewById(R.id.addNoteActivity_imageDeleteNote).performClick();
        assertFalse(editor.isFinishing());
        Screens.proceed();
        deliver(notes, editor);

        assertEquals(0, new SQLiteNote(notes).loadNote().size());
        List<ReadNotesUser> trash = new SQLiteDelete(notes).loadNoteDelete();
        assertEquals(1, trash.size());
        assertEquals("Старая", trash.get(0).header);
    }

    @Test
    public void emptiedEditedNoteIsDeletedForGoodWithoutAskingWhenOptionIsOff() throws Exception {
        storedNote("[]");
        NoteActivity notes = Screens.openNotes();
        // Delete flag "false": an edit emptied to blanks is removed outright, with nothing put in
        // the trash, and the empty-note toast is shown.
        options("true", "false", "false");
        AddNoteActivity editor = openCard(notes);
        type(editor, "", " ");
        editor.onBackPressed();
        deliver(notes, editor);

        assertEquals(0, new SQLiteNote(notes).loadNote().size());
        assertEquals(0, new SQLiteDelete(notes).loadNoteDelete().size());
        assertEquals(notes.getString(R.string.snackbar_delete_pustoe_note), Screens.toast());
    }

    @Test
    public void galleryPhotosShowInEditorViewerAndCard() throws Exception {
        NoteActivity notes = Screens.openNotes();
        // With the permission already granted, the photo button goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AddNoteActivity editor = openNew(notes);
        type(editor, "Фото", "");
        Uri first = Uri.parse("content://media/external/images/media/1");
        Uri second = Uri.parse("content://media/external/images/media/2");
        for (Uri photo : new Uri[]{first, second}) {
            editor.findViewById(R.id.addNoteActivity_imageAddPhoto).performClick();
            Intent pick = Screens.next(editor);
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            assertEquals("image/*", pick.getType());
            shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        }
        Screens.idle(500);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.scroll_photo_note).getVisibility());
        ViewGroup strip = editor.findViewById(R.id.globalx_box_photo);
        // After clicking strip child 3 and then photo_back, the viewer's current Uri is the second
        // one.
        strip.getChildAt(3).performClick();
        assertTrue(editor.findViewById(R.id.relativePhotoView).isShown());
        editor.findViewById(R.id.photo_back).performClick();
        assertEquals(second, editor.uri_click);
        // The first back closes the photo viewer rather than the editor; the second back saves the
        // note and finishes.
        editor.onBackPressed();
        Screens.idle(500);
        assertFalse(editor.findViewById(R.id.relativePhotoView).isShown());
        editor.onBackPressed();
        deliver(notes, editor);

        // Photos are stored as a JSON array of Uri strings in pick order, and the card shows a
        // count of 2.
        assertEquals("[\"" + first + "\",\"" + second + "\"]", new SQLiteNote(notes).loadNote().get(0).photo);
        View card = card(notes);
        assertEquals(View.VISIBLE, card.findViewById(R.id.photo_note_top).getVisibility());
        assertEquals("2", text(card, R.id.count_photo));
    }

    /** Opens the editor from the given view and keeps its controller, so the test can pause it. */
    private ActivityController<AddNoteActivity> control(NoteActivity notes, View opener) throws Exception {
        // Unlike open, keeps the ActivityController so a test can pause the editor, as leaving the
        // app would.
        opener.performClick();
        request = Screens.next(notes);
        ActivityController<AddNoteActivity> editor = Robolectric.buildActivity(AddNoteActivity.class, request).setup();
        settle();
        return editor;
    }

    @Test
    public void photoPickedFromTheGalleryIsSavedWhenTheAppIsLeft() throws Exception {
        NoteActivity notes = Screens.openNotes();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<AddNoteActivity> controller = control(notes, notes.findViewById(R.id.linearAddNote));
        AddNoteActivity editor = controller.get();
        type(editor, "Фото", "");
        editor.findViewById(R.id.addNoteActivity_imageAddPhoto).performClick();
        Uri photo = Uri.parse("content://media/external/images/media/3");
        shadowOf(editor).receiveResult(Screens.next(editor), Activity.RESULT_OK, new Intent().setData(photo));
        // Pausing without pressing back still writes the note along with its picked photo.
        controller.pause();

        List<ReadNotesUser> saved = new SQLiteNote(notes).loadNote();
        assertEquals(1, saved.size());
        assertEquals("[\"" + photo + "\"]", saved.get(0).photo);
    }

    @Test
    public void noteIsSavedWhenTheAppIsLeftAfterTheMenuWasOpenedAndClosed() throws Exception {
        NoteActivity notes = Screens.openNotes();
        ActivityController<AddNoteActivity> controller = control(notes, notes.findViewById(R.id.linearAddNote));
        type(controller.get(), "Меню", "");
        // Two clicks open and then close the menu; the pause save must still happen afterwards.
        controller.get().findViewById(R.id.open_menu_add_note).performClick();
        controller.get().findViewById(R.id.open_menu_add_note).performClick();
        controller.pause();

        assertEquals(1, new SQLiteNote(notes).loadNote().size());
    }

    @Test
    public void emptiedEditedNoteTakesItsNewReminderAlongWhenTheAppIsLeft() throws Exception {
        storedNote("[]");
        NoteActivity notes = Screens.openNotes();
        ActivityController<AddNoteActivity> controller = control(notes, card(notes));
        // A reminder is set and the note emptied, so on pause the note, its reminder row and its
        // alarm are all removed.
        remindTomorrow(controller.get(), R.id.radioDont);
        type(controller.get(), "", "");
        controller.pause();

        assertEquals(0, new SQLiteNote(notes).loadNote().size());
        assertEquals(0, new SQLiteNotification(notes).loadNotificationAll().size());
        assertEquals(0, shadowOf((AlarmManager) notes.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
    }

    @Test
    public void photoButtonAsksForStoragePermissionFirst() throws Exception {
        NoteActivity notes = Screens.openNotes();
        AddNoteActivity editor = openNew(notes);
        editor.findViewById(R.id.addNoteActivity_imageAddPhoto).performClick();

        Intent next = Screens.next(editor);
        // Without the permission, the click requests READ_EXTERNAL_STORAGE and starts no pick
        // Intent; next may be null here.
        assertFalse(next != null && Intent.ACTION_PICK.equals(next.getAction()));
        String[] asked = shadowOf(editor).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked[0]);
    }

    @Test
    public void sharedTextIsSavedAsNoteOfFirstAccount() throws Exception {
        NoteActivity notes = Screens.openNotes();
        // The shared text has surrounding spaces, which the editor trims before showing it.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "  статья о кошках ");
        // Asks the package manager which activity handles ACTION_SEND text/plain, then targets
        // that activity explicitly.
        ResolveInfo target = notes.getPackageManager().resolveActivity(send, 0);
        send.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        AddNoteActivity editor = (AddNoteActivity) Screens.start(send);
        assertEquals("статья о кошках", text(editor, R.id.addNoteActivity_editDescription));
        editor.onBackPressed();

        // A shared note finishes on back at once, and is stored under the first account's key with
        // the from_another_text header and the toast_migrated toast.
        assertTrue(editor.isFinishing());
        List<ReadNotesUser> rows = new SQLiteNote(notes).loadNote();
        assertEquals(1, rows.size());
        ReadAccount account = new SQLiteAccount(notes).loadAccount().get(0);
        assertEquals(account.email + account.password, rows.get(0).email);
        assertEquals(notes.getString(R.string.from_another_text), rows.get(0).header);
        assertEquals(notes.getString(R.string.toast_migrated), Screens.toast());
    }

    @Test
    public void sharedNoteReminderCanBeSetAndRemovedAndNoteDeleted() throws Exception {
        Screens.openNotes();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "текст")
                .setClassName("ru.midenix.vitser.note", AddNoteActivity.class.getName());
        AddNoteActivity editor = (AddNoteActivity) Screens.start(send);
        Context app = RuntimeEnvironment.getApplication();
        // Sets a reminder on the shared note, removes it through the dialog's delete icon, then
        // deletes the note; the editor finishes with no note stored.
        remindTomorrow(editor, R.id.radioDont);
        assertEquals(1, new SQLiteNotification(app).loadNotificationAll().size());

        editor.findViewById(R.id.addNoteActivity_imageNotificationNote).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.imageDeleteRedactNotification).performClick();
        assertEquals(0, new SQLiteNotification(app).loadNotificationAll().size());
        editor.findViewById(R.id.addNoteActivity_imageDeleteNote).performClick();
        Screens.proceed();

        assertTrue(editor.isFinishing());
        assertEquals(0, new SQLiteNote(app).loadNote().size());
    }

    @Test
    public void reminderIsSavedWithAlarmAndShownOnCard() throws Exception {
        NoteActivity notes = Screens.openNotes();
        AddNoteActivity editor = openNew(notes);
        type(editor, "Врач", "");
        // Weekly repeat is stored as the alert_repeat_week text, dated tomorrow as dd.MM.yyyy.
        Calendar tomorrow = remindTomorrow(editor, R.id.radioWeek);

        List<NotificationModel> saved = new SQLiteNotification(notes).loadNotificationAll();
        assertEquals(1, saved.size());
        assertEquals(notes.getString(R.string.alert_repeat_week), saved.get(0).repeat);
        assertTrue(saved.get(0).date.startsWith(new SimpleDateFormat("dd.MM.yyyy").format(tomorrow.getTime())));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) notes.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The alarm's PendingIntent targets MyReceiver with controllLayout "note" and the
        // reminder's number.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(MyReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals("note", fired.getStringExtra("controllLayout"));
        assertEquals(saved.get(0).number, fired.getStringExtra("number"));
        // секунды сигнала: 4 - каждую неделю
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(4, at.get(Calendar.SECOND));
        assertTrue(editor.findViewById(R.id.textNotification).isShown());
        editor.onBackPressed();
        deliver(notes, editor);

        // Back links the note to its reminder by storing the reminder number in the notification
        // column, and the card then shows a non-empty alert label.
        assertEquals(saved.get(0).number, new SQLiteNote(notes).loadNote().get(0).notification);
        View card = card(notes);
        assertEquals(View.VISIBLE, card.findViewById(R.id.linear_alert_note_label).getVisibility());
        assertNotEquals("", text(card, R.id.alert_note_label));
    }

    @Test
    public void confirmingAnEditedReminderKeepsItsRepeat() throws Exception {
        NoteActivity notes = Screens.openNotes();
        AddNoteActivity editor = openNew(notes);
        type(editor, "Врач", "");
        remindTomorrow(editor, R.id.radioWeek);
        editor.findViewById(R.id.addNoteActivity_imageNotificationNote).performClick();
        // Reopening the reminder and confirming without touching repeat must leave the weekly
        // repeat in place.
        ShadowDialog.getLatestDialog().findViewById(R.id.enterButtonNotificationCreate).performClick();

        List<NotificationModel> saved = new SQLiteNotification(notes).loadNotificationAll();
        assertEquals(1, saved.size());
        assertEquals(notes.getString(R.string.alert_repeat_week), saved.get(0).repeat);
    }

    @Test
    public void reminderOnEditedNoteWithPhotoKeepsItsPhotoReadable() throws Exception {
        // A note with one photo Uri; adding a reminder must leave the photo JSON unchanged and the
        // card's photo count at 1.
        storedNote("[\"content://media/external/images/media/7\"]");
        NoteActivity notes = Screens.openNotes();
        AddNoteActivity editor = openCard(notes);
        remindTomorrow(editor, R.id.radioDont);
        editor.onBackPressed();
        deliver(notes, editor);

        ReadNotesUser row = new SQLiteNote(notes).loadNote().get(0);
        assertEquals("[\"content://media/external/images/media/7\"]", row.photo);
        assertEquals("1", text(card(notes), R.id.count_photo));
    }
}
