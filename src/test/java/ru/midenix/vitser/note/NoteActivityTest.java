/*
 * Exercises the main notes screen by seeding the databases directly through the SQLite helpers,
 * then opening the screen with Screens.openNotes and clicking its views. The seed helpers write
 * notes with a fixed key and owner, lists with an empty item array, and blank 2×2 drawings. item
 * lays out a RecyclerView by hand so that a row's view can be fetched, and dialog returns the
 * newest dialog as an AppCompat AlertDialog. The first tests cover tabs, the add menu, voice
 * notes, sorting, folders, multi-select, sharing, themes, the trash link, the rate prompt and back
 * handling. The block after the rules marker checks edge rules of the same features.
 */
package ru.midenix.vitser.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;

@RunWith(RobolectricTestRunner.class)
public class NoteActivityTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void note(String header, String dateTime, String category) {
        // The short form leaves the note unedited (edit time as the text "null"), sets importance
        // "0" and gives it no colour.
        note(header, dateTime, "null", "0", "", category);
    }

    private static void note(String header, String dateTime, String redact, String importance, String color, String category) {
        // Header, importance, both times, colour and category go into the positions shown; the
        // other arguments are fixed for every seeded note.
        new SQLiteNote(app()).saveNote("k", "owner", header, "текст", importance, dateTime, redact, color, "", "14", category, null, null);
    }

    private static void list(String name, String dateTime) {
        // A list saved with the edit time "null", importance "0" and the empty JSON array "[]".
        new SQLiteList(app()).saveList(dateTime, "null", name, "", "0", null, "[]");
    }

    private static void paint(String dateTime) {
        // A blank 2×2 bitmap encoded with BitmapEncoded is enough to make a drawings row.
        String bitmap = new BitmapEncoded().bitMapToString(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        new SQLitePaint(app()).savePaint(bitmap, dateTime, "null", "Рисунок", "0");
    }

    private static View item(NoteActivity notes, int recycler, int position) {
        RecyclerView view = notes.findViewById(recycler);
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, which
        // would throw here; 1080×1920 leaves room for the few rows these tests seed.
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    private static AlertDialog dialog() {
        // The cast fails if the newest dialog is not an AppCompat AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(NoteActivity notes, int id) {
        notes.findViewById(id).performClick();
        // Each click is followed by a 500 ms pause before the asserts.
        Screens.idle(500);
    }

    private static List<String> headers(NoteActivity notes) {
        List<String> headers = new ArrayList<>();
        for (ReadNotesUser note : notes.notesUsersList) {
            headers.add(note.header);
        }
        return headers;
    }

    @Test
    public void tabsShowTheirRowsOrTheAddShortcut() throws Exception {
        note("Один", "01.01.2020, 10:00:00", "Все");
        list("Покупки", "02.01.2020, 10:00:00");
        NoteActivity notes = Screens.openNotes();

        RecyclerView recycler = notes.findViewById(R.id.recycleNote);
        assertTrue(recycler.isShown());
        // Notes are shown in a staggered grid with two columns.
        assertEquals(2, ((StaggeredGridLayoutManager) recycler.getLayoutManager()).getSpanCount());
        assertEquals("Один", ((TextView) item(notes, R.id.recycleNote, 0).findViewById(R.id.modelNote_header)).getText().toString());

        click(notes, R.id.nav_list);
        assertTrue(notes.findViewById(R.id.recycleList).isShown());
        assertNotNull(item(notes, R.id.recycleList, 0));

        click(notes, R.id.nav_drawing);
        // The drawing tab has no rows, so it shows its add shortcut, and the list recycler from
        // the previous tab is hidden.
        assertTrue(notes.findViewById(R.id.linearAddDrawing).isShown());
        assertFalse(notes.findViewById(R.id.recycleList).isShown());

        click(notes, R.id.nav_calendar);
        assertTrue(notes.findViewById(R.id.nav_calendar_box).isShown());
    }

    @Test
    public void addMenuOpensEachEditorWithItsIntent() throws Exception {
        NoteActivity notes = Screens.openNotes();
        int[] items = {R.id.menu_create_note, R.id.menu_list_note, R.id.menu_pict_note};
        // The two arrays are parallel: the i-th menu item must start the i-th editor.
        Class<?>[] editors = {AddNoteActivity.class, AddListActivity.class, PaintActivity.class};
        for (int i = 0; i < items.length; i++) {
            click(notes, R.id.imageAddNote);
            assertTrue(notes.findViewById(R.id.menu_dialog).isShown());
            click(notes, items[i]);
            assertFalse(notes.findViewById(R.id.menu_dialog).isShown());
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the activity its own click started.
            Intent next = shadowOf(notes).getNextStartedActivity();
            assertEquals(editors[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void voiceNoteAsksForTheMicrophoneThenSavesTheRecognisedText() throws Exception {
        NoteActivity notes = Screens.openNotes();
        click(notes, R.id.imageAddNote);
        click(notes, R.id.menu_voice);
        // The first click, with the permission not granted, only asks for RECORD_AUDIO.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(notes).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ResolveInfo recognizer = new ResolveInfo();
        recognizer.activityInfo = new ActivityInfo();
        recognizer.activityInfo.packageName = "com.example.voice";
        recognizer.activityInfo.name = "com.example.voice.Recognize";
        // Granting the permission and registering an activity for ACTION_RECOGNIZE_SPEECH lets the
        // second click get past both checks.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
        click(notes, R.id.menu_voice);

        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("купить хлеб")));
        // The result is fed to the newest recogniser; the recognised phrase becomes the
        // description of the saved note, and the notes list is shown.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        Screens.idle(500);

        assertEquals("купить хлеб", new SQLiteNote(notes).loadNote().get(0).description);
        assertTrue(notes.findViewById(R.id.recycleNote).isShown());
    }

    @Test
    public void sortChoiceIsSavedForTheAccountAndOrdersTheNotes() throws Exception {
        note("Б", "02.01.2020, 10:00:00", "Все");
        note("В", "03.01.2020, 10:00:00", "Все");
        note("А", "01.01.2020, 10:00:00", "Все");
        NoteActivity notes = Screens.openNotes();
        // By default notes are ordered newest creation first: В, Б, А.
        assertEquals(Arrays.asList("В", "Б", "А"), headers(notes));

        click(notes, R.id.imageSortirovka);
        ((RadioGroup) dialog().findViewById(R.id.radioSortirovka)).check(R.id.new2);
        Screens.idle(500);

        // The sort choice is stored per account under the email and password joined together;
        // choosing new2 stores "new 2".
        String key = notes.getIntent().getStringExtra("email") + notes.getIntent().getStringExtra("password");
        assertEquals("new 2", new SQLiteSotritovka(notes).loadSortirovka(key));
        // new2 orders by creation time, oldest first, and closes the dialog.
        assertEquals(Arrays.asList("А", "Б", "В"), headers(notes));
        assertFalse(dialog().isShowing());
    }

    @Test
    public void categoriesAreCreatedFilteredCountedAndDeleted() throws Exception {
        note("Один", "01.01.2020, 10:00:00", "Все");
        NoteActivity notes = Screens.openNotes();
        click(notes, R.id.image_category_note);
        assertTrue(notes.findViewById(R.id.scrollMenuCategory).isShown());

        click(notes, R.id.category_add);
        ((EditText) dialog().findViewById(R.id.name_category)).setText("Работа");
        Screens.proceed();
        // Confirming a new folder name saves it.
        assertEquals(Arrays.asList("Работа"), new SQLiteCategory(notes).loadCategory());
        note("Два", "02.01.2020, 10:00:00", "Работа");

        // The two clicks close the menu and open it again, so the counts read next come from a
        // fresh opening made after "Два" was saved.
        click(notes, R.id.image_category_note);
        click(notes, R.id.image_category_note);
        LinearLayout menu = notes.findViewById(R.id.category_menu);
        // The last child is the newest folder, and its third child shows how many notes it holds;
        // category_number_item shows "2", counting both notes.
        LinearLayout folder = (LinearLayout) menu.getChildAt(menu.getChildCount() - 1);
        assertEquals("1", ((TextView) folder.getChildAt(2)).getText().toString());
        assertEquals("2", ((TextView) notes.findViewById(R.id.category_number_item)).getText().toString());

        // Clicking a folder filters the list to its notes.
        folder.performClick();
        Screens.idle(500);
        assertEquals(Arrays.asList("Два"), headers(notes));

        // A long click and a confirmation delete the folder. Its note stays in the list, and
        // checkCategory no longer finds "Работа", so both notes are shown again.
        folder.performLongClick();
        Screens.proceed();
        Screens.idle(500);
        assertTrue(new SQLiteCategory(notes).loadCategory().isEmpty());
        assertFalse(new SQLiteNote(notes).checkCategory("Работа"));
        assertEquals(2, notes.notesUsersList.size());
    }

    @Test
    public void multiSelectDeletesTheChosenNotesToTrashAfterConfirmation() throws Exception {
        note("Один", "01.01.2020, 10:00:00", "Все");
        note("Два", "02.01.2020, 10:00:00", "Все");
        note("Три", "03.01.2020, 10:00:00", "Все");
        NoteActivity notes = Screens.openNotes();

        // Rows run newest first (Три, Два, Один). A long click selects Три, a click adds Два, and
        // two clicks on Один select and then deselect it, so the count is 2.
        item(notes, R.id.recycleNote, 0).performLongClick();
        item(notes, R.id.recycleNote, 1).performClick();
        item(notes, R.id.recycleNote, 2).performClick();
        item(notes, R.id.recycleNote, 2).performClick();
        assertTrue(notes.findViewById(R.id.linearMenuMultiDelete).isShown());
        assertEquals("2", notes.textMultiCount.getText().toString());

        click(notes, R.id.imageMultiDelete);
        Screens.proceed();
        Screens.idle(500);

        // The two chosen notes go to the trash table after confirmation, only "Один" stays, and
        // the selection bar closes.
        assertEquals(2, new SQLiteDelete(notes).loadNoteDelete().size());
        assertEquals("Один", new SQLiteNote(notes).loadNote().get(0).header);
        assertFalse(notes.findViewById(R.id.linearMenuMultiDelete).isShown());
    }

    @Test
    public void shareSendsTheOneSelectedNoteAsText() throws Exception {
        note("Заголовок", "01.01.2020, 10:00:00", "Все");
        NoteActivity notes = Screens.openNotes();
        item(notes, R.id.recycleNote, 0).performLongClick();
        assertTrue(notes.findViewById(R.id.imageShareNote).isEnabled());
        click(notes, R.id.imageShareNote);

        Intent chooser = shadowOf(notes).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the header, a line "---" and the body.
        assertEquals("Заголовок\n---\nтекст", send.getStringExtra(Intent.EXTRA_TEXT));
        // Sharing also ends selection mode.
        assertFalse(notes.isChecked);
    }

    @Test
    public void themeChoiceIsSavedAndApplied() throws Exception {
        NoteActivity notes = Screens.openNotes();
        click(notes, R.id.imageFoneProgram);
        dialog().findViewById(R.id.blue_theme).performClick();

        // blue_theme is stored as "flowers", and the notes background becomes 0xffe1eaff.
        assertEquals("flowers", new SQLiteThemeProgram(notes).loadThemeProgram());
        assertEquals(0xffe1eaff, ((ColorDrawable) notes.findViewById(R.id.note_background).getBackground()).getColor());
    }

    @Test
    public void menuOpensTrashAndClosesItself() throws Exception {
        note("Первая", "01.01.2020, 10:00:00", "Все");
        note("Вторая", "02.01.2020, 10:00:00", "Все");
        NoteActivity notes = Screens.openNotes();
        item(notes, R.id.recycleNote, 0);
        click(notes, R.id.imageMenuNote);
        assertTrue(notes.findViewById(R.id.relativeMenuBar).isShown());
        // The menu bar shows the number of notes, here "2".
        assertEquals("2", ((TextView) notes.findViewById(R.id.relativeMenuBar).findViewById(R.id.numberNote)).getText().toString());

        click(notes, R.id.relativeDeleteNote);
        Intent next = shadowOf(notes).getNextStartedActivity();
        assertEquals(DeleteActivity.class.getName(), next.getComponent().getClassName());
        // The trash screen gets the same password extra, and the notes screen finishes after
        // starting it.
        assertEquals(notes.getIntent().getStringExtra("password"), next.getStringExtra("password"));
        assertFalse(notes.findViewById(R.id.relativeMenuBar).isShown());
        assertTrue(notes.isFinishing());
    }

    @Test
    public void rateDialogAfterFiveItemsOpensTheStore() throws Exception {
        note("Один", "01.01.2020, 10:00:00", "Все");
        note("Два", "02.01.2020, 10:00:00", "Все");
        list("А", "03.01.2020, 10:00:00");
        list("Б", "04.01.2020, 10:00:00");
        list("В", "05.01.2020, 10:00:00");
        // Two notes and three lists make five items, enough for the rate dialog to appear on
        // opening; accepting it opens the market URI and marks the rating as handled.
        NoteActivity notes = Screens.openNotes();

        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(100);
        Intent store = shadowOf(notes).getNextStartedActivity();
        assertEquals("market://details?id=ru.midenix.vitser.note", store.getDataString());
        assertTrue(new SQLiteOcenka(notes).onCheck());
    }

    @Test
    public void backClosesTheTopLayerThenExits() throws Exception {
        NoteActivity notes = Screens.openNotes();
        click(notes, R.id.imageAddNote);
        // The first back press closes the open add menu instead of leaving the screen; only the
        // second one finishes it.
        notes.onBackPressed();
        Screens.idle(500);
        assertFalse(notes.findViewById(R.id.menu_dialog).isShown());
        assertFalse(notes.isFinishing());

        notes.onBackPressed();
        assertTrue(notes.isFinishing());
    }

    // ---- правила ----

    @Test
    public void eachSortModeOrdersTheNotes() throws Exception {
        // Each note has a creation time, an edit time, an importance and a colour, so every sort
        // mode gives a different order.
        note("Яблоко", "01.01.2020, 10:00:00", "05.01.2020, 10:00:00", "2", "yellow", "Все");
        note("арбуз", "02.01.2020, 10:00:00", "04.01.2020, 10:00:00", "1", "blue", "Все");
        note("Банан", "03.01.2020, 10:00:00", "06.01.2020, 10:00:00", "3", "green", "Все");
        NoteActivity notes = Screens.openNotes();
        int[] modes = {R.id.new2, R.id.redact1, R.id.redact2, R.id.importance, R.id.color, R.id.alfavit, R.id.new1};
        // Worked orders: new2 is oldest created first; redact1 is latest edit first (Банан,
        // Яблоко, арбуз) and redact2 the reverse; importance runs 3, 2, 1; colour puts yellow,
        // then green, then blue; new1 is newest created first. Alphabetical order ignores case:
        // with case counted, lowercase "арбуз" would sort after both capitalised names.
        String[][] orders = {{"Яблоко", "арбуз", "Банан"}, {"Банан", "Яблоко", "арбуз"}, {"арбуз", "Яблоко", "Банан"},
                {"Банан", "Яблоко", "арбуз"}, {"Яблоко", "Банан", "арбуз"}, {"арбуз", "Банан", "Яблоко"}, {"Банан", "арбуз", "Яблоко"}};
        for (int i = 0; i < modes.length; i++) {
            click(notes, R.id.imageSortirovka);
            ((RadioGroup) dialog().findViewById(R.id.radioSortirovka)).check(modes[i]);
            Screens.idle(500);
            assertEquals(Arrays.asList(orders[i]), headers(notes));
        }
    }

    @Test
    public void folderNamesMustBeNewAndNotTheDefault() throws Exception {
        new SQLiteCategory(app()).saveCategory("Дом");
        NoteActivity notes = Screens.openNotes();
        click(notes, R.id.image_category_note);
        click(notes, R.id.category_add);
        // An empty name, "Все", "0" and the existing "Дом" are each rejected: the dialog stays
        // open, and only "Дом" ends up stored.
        for (String name : new String[]{"", "Все", "0", "Дом"}) {
            ((EditText) dialog().findViewById(R.id.name_category)).setText(name);
            Screens.proceed();
            assertTrue(dialog().isShowing());
        }
        assertEquals(Arrays.asList("Дом"), new SQLiteCategory(notes).loadCategory());
    }

    @Test
    public void multiCategoryMovesTheSelectedNotesToTheFolder() throws Exception {
        new SQLiteCategory(app()).saveCategory("Дом");
        note("Один", "01.01.2020, 10:00:00", "Все");
        NoteActivity notes = Screens.openNotes();
        item(notes, R.id.recycleNote, 0).performLongClick();
        click(notes, R.id.multi_category);
        assertTrue(notes.findViewById(R.id.scrollMenuCategoryMulti).isShown());

        LinearLayout folders = notes.findViewById(R.id.category_menu_multi);
        // The last folder is "Дом"; clicking it in the multi menu moves the selected note there
        // and ends selection mode.
        folders.getChildAt(folders.getChildCount() - 1).performClick();
        Screens.idle(500);
        assertEquals("Дом", new SQLiteNote(notes).loadNote().get(0).category);
        assertFalse(notes.isChecked);
    }

    @Test
    public void listsAndDrawingsGoToTheirTrashAtOnceWhenConfirmationIsOff() throws Exception {
        // With this options row, the multi-delete click moves rows to the trash at once, with no
        // confirmation step.
        new SQLIteOptions(app()).saveOptions("owner", "true", "false", "false", "false", "false", "true", "false", "false");
        list("Покупки", "01.01.2020, 10:00:00");
        paint("02.01.2020, 10:00:00");
        NoteActivity notes = Screens.openNotes();

        click(notes, R.id.nav_list);
        item(notes, R.id.recycleList, 0).performLongClick();
        click(notes, R.id.imageMultiDelete);
        assertEquals("Покупки", new SQLiteListDelete(notes).loadList().get(0).name);
        assertTrue(new SQLiteList(notes).loadList().isEmpty());
        // With no lists left, the list tab shows its add shortcut.
        assertTrue(notes.findViewById(R.id.linearAddList).isShown());

        click(notes, R.id.nav_drawing);
        item(notes, R.id.recycleDrawing, 0).performLongClick();
        click(notes, R.id.imageMultiDelete);
        assertEquals(1, new SQLitePaintDelete(notes).loadPaint().size());
        assertTrue(new SQLitePaint(notes).loadPaint().isEmpty());
    }

    @Test
    public void shareStaysOffWhenListsAreSelected() throws Exception {
        note("Один", "01.01.2020, 10:00:00", "Все");
        list("Покупки", "02.01.2020, 10:00:00");
        NoteActivity notes = Screens.openNotes();
        item(notes, R.id.recycleNote, 0).performLongClick();
        // Selection on the notes tab is left first, so only the list row is selected when share is
        // checked.
        click(notes, R.id.imageMultiBack);

        click(notes, R.id.nav_list);
        item(notes, R.id.recycleList, 0).performLongClick();
        // Share is disabled as soon as a list is selected.
        assertFalse(notes.findViewById(R.id.imageShareNote).isEnabled());
    }

    @Test
    public void rateFallsBackToTheWebPageAndDeclineCanBeRemembered() throws Exception {
        for (int i = 1; i <= 5; i++) {
            // Five drawings count toward the rate threshold too.
            paint("0" + i + ".01.2020, 10:00:00");
        }
        // With checkActivities on, starting an intent no activity handles throws, so the market
        // link fails and the web page, which the registered browser resolves, is opened instead.
        shadowOf(app()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ru.midenix.vitser.note"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Main";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(web, browser);
        NoteActivity notes = Screens.openNotes();

        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(100);
        assertEquals(web.getData(), shadowOf(notes).getNextStartedActivity().getData());
    }

    @Test
    public void declineWithTheBoxTickedIsRemembered() throws Exception {
        for (int i = 1; i <= 5; i++) {
            note("Н" + i, "0" + i + ".01.2020, 10:00:00", "Все");
        }
        NoteActivity notes = Screens.openNotes();
        AlertDialog rate = dialog();
        ((CheckBox) rate.findViewById(R.id.checkOcenka)).setChecked(true);
        // Declining with the box ticked is stored as handled, and no activity is started.
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle(100);
        assertFalse(rate.isShowing());
        assertTrue(new SQLiteOcenka(notes).onCheck());
        assertNull(shadowOf(notes).getNextStartedActivity());
    }

    @Test
    public void exitAsksFirstWhenTheOptionIsOn() throws Exception {
        // With this options row, back first asks for confirmation, and the screen finishes only
        // after proceed.
        new SQLIteOptions(app()).saveOptions("owner", "true", "true", "false", "false", "true", "true", "false", "false");
        NoteActivity notes = Screens.openNotes();
        notes.onBackPressed();
        assertFalse(notes.isFinishing());
        Screens.proceed();
        assertTrue(notes.isFinishing());
    }
}
