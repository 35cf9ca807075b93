/*
 * Robolectric tests for the home-screen widget, with ShadowAppWidgetManager acting as the host
 * that creates widget ids and renders their views. A widget is configured as a launcher does it:
 * WidgetActivityConfigureActivity is opened with ACTION_APPWIDGET_CONFIGURE and the widget id.
 * Picking a note or a list then writes a SQLiteWidgetData row keyed by the id string and finishes
 * with RESULT_OK. Later tests tap the rendered views and follow the resulting Intents by hand
 * through MainActivity, NoteActivity and the editors. Each test then checks both the stored rows
 * and the host's redrawn view. The covered cases are refusing an already-shown item, the PIN gate,
 * the empty case, edits and deletes, list ticks, the options screen and host deletion.
 */
package ru.midenix.vitser.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    /**
     * The application context, shared by the SQLite helpers and Intent building in every test.
     */
    private Context app;
    private AppWidgetManager manager;

    /**
     * Each test first goes through the app's launcher start, as a user would before adding a
     * widget, and only then gets the widget manager.
     */
    @Before
    public void firstStartAndWidgetHost() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Screens.openNotes();
        manager = AppWidgetManager.getInstance(app);
    }

    private ShadowAppWidgetManager host() {
        return shadowOf(manager);
    }

    /**
     * Saves a note whose dateTime doubles as its key. loadOneNote looks notes up by it, and a
     * configured widget stores it as its time.
     */
    private void note(String header, String description, String dateTime) {
        new SQLiteNote(app).saveNote("k", "u", header, description, "0", dateTime, "null", "", "null", "14",
                app.getString(R.string.category_4), null, "[]");
    }

    /**
     * Saves a list of items unchecked elements named "пункт 0" to "пункт items-1". For example, 15
     * gives indices 0 to 14.
     */
    private void list(String name, String dateTime, int items) {
        List<ModelElementList> elements = new ArrayList<>();
        for (int i = 0; i < items; i++) {
            elements.add(new ModelElementList("пункт " + i, "false"));
        }
        new SQLiteList(app).saveList(dateTime, "null", name, "", "0", null, new Gson().toJson(elements));
    }

    /** The host adds a widget and opens its configure activity, as the launcher does. */
    private WidgetActivityConfigureActivity configure(int widgetId) throws Exception {
        // These are the action, component and id extra a launcher sends when the user drops a new
        // widget.
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setComponent(new ComponentName(app, WidgetActivityConfigureActivity.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        WidgetActivityConfigureActivity activity = (WidgetActivityConfigureActivity) Screens.start(intent);
        Screens.idle(1000);
        return activity;
    }

    /**
     * The first idle lets the recycler bind its holders. findViewHolderForAdapterPosition returns
     * null for a position that is not laid out, so the click would throw. The second idle lets the
     * save and the widget update run.
     */
    private void pick(WidgetActivityConfigureActivity activity, int recycler, int position) {
        Screens.idle(100);
        RecyclerView view = activity.findViewById(recycler);
        view.findViewHolderForAdapterPosition(position).itemView.performClick();
        Screens.idle(500);
    }

    /**
     * Creates a widget and configures it with the first item of the given recycler. The notes tab
     * is shown first, so only the list recycler needs a tab switch.
     */
    private int widgetFor(int recycler) throws Exception {
        int id = host().createWidget(WidgetActivity.class, R.layout.widget_null);
        WidgetActivityConfigureActivity activity = configure(id);
        if (recycler == R.id.recycleList) {
            activity.findViewById(R.id.nav_list).performClick();
        }
        pick(activity, recycler, 0);
        return id;
    }

    /**
     * Reads the host's current rendering, so calls made after an update see the redrawn widget.
     */
    private String text(int widgetId, int view) {
        return ((TextView) host().getViewFor(widgetId).findViewById(view)).getText().toString();
    }

    @Test
    public void configurePicksNoteSavesDefaultsAndReturnsOk() throws Exception {
        note("Покупки", "хлеб", "01.01.2020, 10:00:00");
        list("Дела", "02.01.2020, 10:00:00", 2);
        int id = host().createWidget(WidgetActivity.class, R.layout.widget_null);
        WidgetActivityConfigureActivity activity = configure(id);
        pick(activity, R.id.recycleNote, 0);

        // A freshly picked note gets the default text size, colour and transparency shown here,
        // along with its type and the note's dateTime.
        ModelWidgetData row = new SQLiteWidgetData(app).loadWidget(Integer.toString(id)).get(0);
        assertEquals("note", row.type);
        assertEquals("01.01.2020, 10:00:00", row.time);
        assertEquals("17", row.text_size);
        assertEquals("#626E76", row.text_color);
        assertEquals("1", row.transparency);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result Intent carries the widget id back, which is what a host needs to keep the new
        // widget.
        assertEquals(id, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertEquals("Покупки", text(id, R.id.header_text));
    }

    /**
     * The first widget already shows the only note, so picking that note again for a second widget
     * is refused. The activity stays open and no row is written, but the same screen still accepts
     * a list.
     */
    @Test
    public void itemShownByAnotherWidgetIsRefusedListTabStillPicks() throws Exception {
        note("Покупки", "хлеб", "01.01.2020, 10:00:00");
        list("Дела", "02.01.2020, 10:00:00", 2);
        widgetFor(R.id.recycleNote);

        int second = host().createWidget(WidgetActivity.class, R.layout.widget_null);
        WidgetActivityConfigureActivity activity = configure(second);
        pick(activity, R.id.recycleNote, 0);
        assertFalse(activity.isFinishing());
        assertEquals(0, new SQLiteWidgetData(app).loadWidget(Integer.toString(second)).size());

        activity.findViewById(R.id.nav_list).performClick();
        pick(activity, R.id.recycleList, 0);
        assertEquals("list", new SQLiteWidgetData(app).loadWidget(Integer.toString(second)).get(0).type);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void storedPinHidesThePickerUntilTheRightCode() throws Exception {
        note("Покупки", "хлеб", "01.01.2020, 10:00:00");
        // A stored PIN makes the configure screen open on the keypad, with the picker hidden.
        new SQlitePassword(app).savePassword("1234");
        WidgetActivityConfigureActivity activity = configure(host().createWidget(WidgetActivity.class, R.layout.widget_null));
        assertTrue(activity.findViewById(R.id.box_password_note).isShown());
        assertFalse(activity.findViewById(R.id.box_instrumental).isShown());

        // Pressing these four keys in this order is expected to match "1234". The idle then gives
        // the unlock, which the test expects only after app time passes, time to show
        // box_instrumental.
        for (int key : new int[]{R.id.enter_one, R.id.enter_two, R.id.enter_free, R.id.enter_four}) {
            activity.findViewById(key).performClick();
        }
        Screens.idle(1500);
        assertTrue(activity.findViewById(R.id.box_instrumental).isShown());
    }

    @Test
    public void noNotesNorListsShowsTheEmptyDialogAndCancels() throws Exception {
        // With no notes and no lists, the screen shows a dialog at once. Proceeding finishes with
        // RESULT_CANCELED, so the host does not keep the widget.
        WidgetActivityConfigureActivity activity = configure(host().createWidget(WidgetActivity.class, R.layout.widget_null));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.menu_proceed).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void noteWidgetShowsTheNoteAndTapOpensItsEditor() throws Exception {
        note("Покупки", "хлеб", "01.01.2020, 10:00:00");
        int id = widgetFor(R.id.recycleNote);
        assertEquals("Покупки", text(id, R.id.header_text));
        assertEquals("хлеб", text(id, R.id.description_text));

        host().getViewFor(id).findViewById(R.id.widget_note_click).performClick();
        // A tap on the widget starts MainActivity directly. The action "WIDGET" and the widget id
        // mark where it came from.
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("WIDGET", main.getAction());
        assertEquals(id, main.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        // MainActivity forwards to NoteActivity, which immediately starts AddNoteActivity for a
        // result with the chosen note's dateTime and header.
        Intent notes = Screens.next(Screens.start(main));
        NoteActivity noteActivity = (NoteActivity) Screens.start(notes);
        Intent editor = shadowOf(noteActivity).getNextStartedActivityForResult().intent;
        assertEquals(AddNoteActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("01.01.2020, 10:00:00", editor.getStringExtra("dateTime"));
        assertEquals("Покупки", editor.getStringExtra("header"));
    }

    @Test
    public void editingTheMiddleNoteRedrawsItsWidget() throws Exception {
        note("Покупки", "хлеб", "01.01.2020, 10:00:00");
        note("Пароль от Wi-Fi", "Дом: 12345678", "02.01.2020, 10:00:00");
        note("Работа", "отчёт", "03.01.2020, 10:00:00");
        int id = host().createWidget(WidgetActivity.class, R.layout.widget_null);
        // Position 1 is the middle of three notes whichever way the picker sorts them, so the
        // widget shows the note dated 02.01.
        pick(configure(id), R.id.recycleNote, 1);
        assertEquals("Дом: 12345678", text(id, R.id.description_text));

        host().getViewFor(id).findViewById(R.id.widget_note_click).performClick();
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NoteActivity noteActivity = (NoteActivity) Screens.start(Screens.next(Screens.start(main)));
        ShadowActivity.IntentForResult request = shadowOf(noteActivity).getNextStartedActivityForResult();
        AddNoteActivity editor = (AddNoteActivity) Screens.start(request.intent);
        ((EditText) editor.findViewById(R.id.addNoteActivity_editDescription)).setText("Дом: 87654321");
        // Back with unsaved text opens a save dialog, and proceed accepts it. Screens.deliver then
        // hands the editor's result to NoteActivity, which is expected to refresh the widget.
        editor.onBackPressed();
        Screens.proceed();
        Screens.deliver(noteActivity, request.intent, editor);

        // Both the stored note and the widget's rendering must show the new description.
        assertEquals("Дом: 87654321", new SQLiteNote(app).loadOneNote("02.01.2020, 10:00:00").get(0).description);
        assertEquals("Дом: 87654321", text(id, R.id.description_text));
    }

    @Test
    public void deletingTheNoteOpenedFromTheWidgetDeletesThatNoteAndEmptiesTheWidget() throws Exception {
        note("Виджет", "старая", "01.01.2020, 10:00:00");
        note("Другая", "новая", "02.01.2020, 10:00:00");
        int id = widgetFor(R.id.recycleNote);

        host().getViewFor(id).findViewById(R.id.widget_note_click).performClick();
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NoteActivity noteActivity = (NoteActivity) Screens.start(Screens.next(Screens.start(main)));
        ShadowActivity.IntentForResult request = shadowOf(noteActivity).getNextStartedActivityForResult();
        AddNoteActivity editor = (AddNoteActivity) Screens.start(request.intent);
        // Deletes the note the widget opened, confirmed through menu_proceed in the dialog.
        editor.findViewById(R.id.addNoteActivity_imageDeleteNote).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.menu_proceed).performClick();
        // The editor's result is passed back directly, without the finishing check that
        // Screens.deliver makes.
        shadowOf(noteActivity).receiveResult(request.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        Screens.idle(500);

        SQLiteNote notes = new SQLiteNote(app);
        assertEquals(0, notes.loadOneNote("01.01.2020, 10:00:00").size());
        assertEquals(1, notes.loadOneNote("02.01.2020, 10:00:00").size());
        // Only the widget's note is deleted. The widget then renders the layout that has
        // add_content_widget and no header_text.
        assertNull(host().getViewFor(id).findViewById(R.id.header_text));
        assertNotNull(host().getViewFor(id).findViewById(R.id.add_content_widget));
    }

    @Test
    public void listWidgetShowsFourteenItemsAndTapFlipsTheTick() throws Exception {
        // Fifteen items make index 14 the first one past the widget's fourteen rows.
        list("Дела", "02.01.2020, 10:00:00", 15);
        int id = widgetFor(R.id.recycleList);
        View widget = host().getViewFor(id);
        assertEquals("Дела", text(id, R.id.header_text));
        assertEquals("пункт 13", text(id, R.id.text_13));
        assertEquals(View.VISIBLE, widget.findViewById(R.id.check_13).getVisibility());
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists. That shows no click
        // was registered for request code 14 under "click_list_<id>", so the fifteenth item is not
        // wired.
        assertNull(PendingIntent.getBroadcast(app, 14, new Intent(app, WidgetActivity.class)
                .setAction("click_list_" + id), PendingIntent.FLAG_NO_CREATE));

        // Ticking item 1 should store "true" for that item only and redraw its text struck
        // through.
        widget.findViewById(R.id.check_1).performClick();
        Screens.idle(500);
        List<ModelElementList> items = new SQLiteList(app).loadListOne("02.01.2020, 10:00:00").get(0).list;
        assertEquals("true", items.get(1).stage);
        assertEquals("false", items.get(0).stage);
        TextView text1 = host().getViewFor(id).findViewById(R.id.text_1);
        assertTrue((text1.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    }

    @Test
    public void optionsChangeSizeTransparencyKeepColourAndRedrawOnBack() throws Exception {
        note("Покупки", "хлеб", "01.01.2020, 10:00:00");
        int id = widgetFor(R.id.recycleNote);

        host().getViewFor(id).findViewById(R.id.options_widget).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("options_" + id, intent.getAction());
        OptionsWidgetActivity options = (OptionsWidgetActivity) Screens.start(intent);
        ((SeekBar) options.findViewById(R.id.seekBar_text_size)).setProgress(25);
        ((SeekBar) options.findViewById(R.id.seekBar_transparent)).setProgress(100);
        assertEquals(25f * app.getResources().getDisplayMetrics().scaledDensity,
                ((TextView) options.findViewById(R.id.description_text_copy)).getTextSize(), 0.01f);

        options.findViewById(R.id.text_color_widget).performClick();
        android.app.AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Accepting the colour picker without choosing anything keeps the default colour in the
        // saved row.
        picker.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle(100);
        // Back saves the options: the size as the float string "25.0" and transparency as "100".
        // It also redraws the widget at the new size.
        options.onBackPressed();

        ModelWidgetData row = new SQLiteWidgetData(app).loadWidget(Integer.toString(id)).get(0);
        assertEquals("25.0", row.text_size);
        assertEquals("100", row.transparency);
        assertEquals("#626E76", row.text_color);
        assertEquals(25f * app.getResources().getDisplayMetrics().scaledDensity,
                ((TextView) host().getViewFor(id).findViewById(R.id.description_text)).getTextSize(), 0.01f);
    }

    @Test
    public void hostDeletingTheWidgetRemovesItsRow() throws Exception {
        note("Покупки", "хлеб", "01.01.2020, 10:00:00");
        int id = widgetFor(R.id.recycleNote);
        Intent deleted = new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        // The deletion broadcast goes straight to the widget's provider, the way the host sends it
        // when a widget is removed, and the row for that id must be gone.
        host().getAppWidgetProviderFor(id).onReceive(app, deleted);
        assertEquals(0, new SQLiteWidgetData(app).loadWidget(Integer.toString(id)).size());
    }
}
