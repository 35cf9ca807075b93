/*
 * Robolectric tests that drive the trash screen, DeleteActivity, only through taps and the app's
 * own SQLite helpers. The notesWithTrash fixture saves one note, one checklist and one drawing,
 * reopens NoteActivity so a fresh instance loads them, and moves each one to the trash with
 * multi-select delete on its tab. openTrash then reaches DeleteActivity from the side menu, and
 * each test starts from that state. The tests cover the cards on each tab, restoring or deleting
 * one item, restoring or emptying a whole tab, and the side menu, theme and navigation. Every test
 * reads the live and trash tables directly to check where the rows ended up.
 */
package ru.midenix.vitser.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrashTest {

    /**
     * A note, a checklist and a drawing saved as the editors save new ones, then put in the trash
     * by NoteActivity's multi-select delete on each tab.
     */
    private NoteActivity notesWithTrash() throws Exception {
        // This first NoteActivity supplies a Context and the "email" extra from the launcher flow.
        // It was created before any rows existed, so its lists stay empty, and the fixture reopens
        // the screen afterwards.
        NoteActivity first = Screens.openNotes();
        // The note is saved under the launcher's email. The trash card test reads the header,
        // description, category text and star row back from this record.
        new SQLiteNote(first).saveNote(null, first.getIntent().getStringExtra("email"), "Купить", "хлеб", "3",
                "01.02.2020, 10:00:00", "null", "yellow", "standart", "18", "0", null, "[]");
        // The checklist is stored as Gson JSON of two elements, the second one unchecked. The
        // trash list card is expected to show that second element, "сыр", in text_element2.
        new SQLiteList(first).saveList("03.02.2020, 12:00:00", "null", "Дела", "green", "2", null,
                new Gson().toJson(Arrays.asList(new ModelElementList("молоко", "true"), new ModelElementList("сыр", "false"))));
        // The bitmap is 8 px wide so the trash drawing card can prove an encode and decode round
        // trip by checking that width.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        new SQLitePaint(first).savePaint(new BitmapEncoded().bitMapToString(bitmap), "04.02.2020, 13:00:00", "null", "Кот", "4");
        // A newly created NoteActivity loads the three saved rows, which lets its recyclers show
        // cards to long-click.
        NoteActivity notes = Screens.openNotes();
        multiDelete(notes, R.id.nav_note, R.id.recycleNote);
        multiDelete(notes, R.id.nav_list, R.id.recycleList);
        multiDelete(notes, R.id.nav_drawing, R.id.recycleDrawing);
        return notes;
    }

    /**
     * Selects the first card on one tab and trashes it. The tab's recycler must hold at least one
     * laid-out child, or getChildAt(0) returns null and the long-click throws.
     */
    private void multiDelete(NoteActivity notes, int tab, int recycler) {
        notes.findViewById(tab).performClick();
        // Gives the tab switch app time to bind its recycler before the first child is read.
        Screens.idle(1000);
        ((RecyclerView) notes.findViewById(recycler)).getChildAt(0).performLongClick();
        notes.findViewById(R.id.imageMultiDelete).performClick();
        // Lets the confirmation dialog appear so that Screens.proceed finds it as the latest
        // dialog.
        Screens.idle(500);
        // The default options ask for confirmation first.
        Screens.proceed();
    }

    /** NoteActivity's side menu entry for the trash. */
    private DeleteActivity openTrash(NoteActivity notes) throws Exception {
        notes.findViewById(R.id.imageMenuNote).performClick();
        Screens.idle(500);
        // This entry only starts an Intent. The trash activity is built from that Intent, with its
        // extras, by Screens.start. If nothing was started, next returns null and start throws.
        notes.findViewById(R.id.relativeDeleteNote).performClick();
        DeleteActivity trash = (DeleteActivity) Screens.start(Screens.next(notes));
        Screens.idle(1000);
        return trash;
    }

    private void tab(DeleteActivity trash, int id) {
        trash.findViewById(id).performClick();
        Screens.idle(1000);
    }

    /**
     * Presses the positive button of the latest dialog, which must be an androidx AlertDialog or
     * the cast fails. It then idles so the database work and list refresh finish before the
     * asserts.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(1000);
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsShowTrashedNotesListsAndDrawings() throws Exception {
        DeleteActivity trash = openTrash(notesWithTrash());
        // Zero rows across all three live tables shows the multi-delete moved the items rather
        // than copying them.
        assertEquals(0, new SQLiteNote(trash).loadNote().size() + new SQLiteList(trash).loadList().size()
                + new SQLitePaint(trash).loadPaint().size());

        // The notes tab is the one shown when the trash opens, so no tab click comes first.
        RecyclerView noteCards = trash.findViewById(R.id.recyclerDelete);
        assertTrue(noteCards.isShown());
        View card = noteCards.getChildAt(0);
        assertEquals("Купить", text(card, R.id.modelDeleteNote_header));
        assertEquals("хлеб", text(card, R.id.modelDeleteNote_description));
        assertEquals(trash.getString(R.string.category_4), text(card, R.id.category_note_delete));
        // The star row reflects the saved rating: star 3 is visible and star 4 is hidden.
        assertEquals(View.VISIBLE, card.findViewById(R.id.modelDeleteNote_star3).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.modelDeleteNote_star4).getVisibility());

        tab(trash, R.id.nav_list);
        RecyclerView listCards = trash.findViewById(R.id.recycleList);
        assertTrue(listCards.isShown());
        assertEquals("Дела", text(listCards.getChildAt(0), R.id.text_title));
        assertEquals("сыр", text(listCards.getChildAt(0), R.id.text_element2));

        tab(trash, R.id.nav_drawing);
        RecyclerView drawingCards = trash.findViewById(R.id.recycleDrawing);
        assertTrue(drawingCards.isShown());
        assertEquals("Кот", text(drawingCards.getChildAt(0), R.id.text_paint));
        assertEquals(8, ((BitmapDrawable) ((ImageView) drawingCards.getChildAt(0).findViewById(R.id.pictures)).getDrawable()).getBitmap().getWidth());
        // Switching tabs hides the other recyclers rather than reusing one, so only the drawing
        // list is visible here.
        assertFalse(noteCards.isShown() || listCards.isShown());
        assertEquals(View.GONE, trash.findViewById(R.id.button_bay).getVisibility());
        assertEquals(View.GONE, trash.findViewById(R.id.button_rewarded).getVisibility());
    }

    @Test
    public void restoredNoteLeavesTrashAndShowsOnNotes() throws Exception {
        DeleteActivity trash = openTrash(notesWithTrash());
        ((RecyclerView) trash.findViewById(R.id.recyclerDelete)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.removekDeleteRedact).performClick();
        confirm();

        assertEquals(0, new SQLiteDelete(trash).loadNoteDelete().size());
        assertEquals("Купить", new SQLiteNote(trash).loadNote().get(0).header);
        // linearDeleteNot is visible once the notes trash has no rows left.
        assertTrue(trash.findViewById(R.id.linearDeleteNot).isShown());

        // Back is expected to return to NoteActivity, passing on the same email and password
        // extras the trash screen received.
        trash.onBackPressed();
        Intent back = shadowOf(trash).getNextStartedActivity();
        assertEquals(trash.getIntent().getStringExtra("email"), back.getStringExtra("email"));
        assertEquals(trash.getIntent().getStringExtra("password"), back.getStringExtra("password"));
        NoteActivity notes = (NoteActivity) Screens.start(back);
        assertEquals("Купить", notes.notesUsersList.get(0).header);
    }

    @Test
    public void drawingDeletedForGoodIsGoneEverywhere() throws Exception {
        DeleteActivity trash = openTrash(notesWithTrash());
        tab(trash, R.id.nav_drawing);
        ((RecyclerView) trash.findViewById(R.id.recycleDrawing)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteDeleteRedact).performClick();
        confirm();

        // The drawing has to be gone from both the trash and the live table. The trashed note
        // stays untouched, which is why one row is still expected in SQLiteDelete.
        assertEquals(0, new SQLitePaintDelete(trash).loadPaint().size() + new SQLitePaint(trash).loadPaint().size());
        assertEquals(1, new SQLiteDelete(trash).loadNoteDelete().size());
        assertTrue(trash.findViewById(R.id.linearDeleteNot).isShown());
    }

    @Test
    public void restoreAllOnEachTab() throws Exception {
        DeleteActivity trash = openTrash(notesWithTrash());
        for (int id : new int[]{R.id.nav_note, R.id.nav_list, R.id.nav_drawing}) {
            tab(trash, id);
            // foolRecovery acts on the current tab only, so the loop presses it and confirms once
            // per tab.
            trash.findViewById(R.id.foolRecovery).performClick();
            confirm();
        }

        assertEquals("Купить", new SQLiteNote(trash).loadNote().get(0).header);
        assertEquals("молоко", new SQLiteList(trash).loadList().get(0).list.get(0).text);
        assertEquals("Кот", new SQLitePaint(trash).loadPaint().get(0).name);
        assertEquals(0, trashSize(trash));
    }

    @Test
    public void emptyTrashOnEachTabThenEmptyTabOnlyToasts() throws Exception {
        DeleteActivity trash = openTrash(notesWithTrash());
        for (int id : new int[]{R.id.nav_note, R.id.nav_list, R.id.nav_drawing}) {
            tab(trash, id);
            // foolDelete clears the current tab's trash after confirmation; the live tables stay
            // empty because nothing is restored.
            trash.findViewById(R.id.foolDelete).performClick();
            confirm();
        }
        assertEquals(0, trashSize(trash));
        assertEquals(0, new SQLiteNote(trash).loadNote().size());

        // The latest dialog is remembered so the test can show that a press on an empty tab opens
        // no new dialog.
        Dialog last = ShadowDialog.getLatestDialog();
        trash.findViewById(R.id.foolRecovery).performClick();
        // An empty tab answers with the custom toast only. The toast text is read from
        // customToastDeleteText inside the toast's own view.
        assertSame(last, ShadowDialog.getLatestDialog());
        assertEquals(trash.getString(R.string.toast_fool_delete_message),
                text(ShadowToast.getLatestToast().getView(), R.id.customToastDeleteText));
    }

    @Test
    public void sideMenuCountsBackClosesThemeOptionsAndNotes() throws Exception {
        DeleteActivity trash = openTrash(notesWithTrash());
        trash.findViewById(R.id.imageMenuNote).performClick();
        Screens.idle(500);
        // The counters in the open side menu show three trashed items, one of each kind, and zero
        // live notes.
        assertEquals("3", text(trash.findViewById(R.id.relativeMenuBar), R.id.numberListDeleteNote));
        assertEquals("0", text(trash.findViewById(R.id.relativeMenuBar), R.id.numberNote));
        // With the menu open, back only closes it; no activity is started.
        trash.onBackPressed();
        assertFalse(trash.findViewById(R.id.relativeMenuBar).isShown());
        assertNull(shadowOf(trash).getNextStartedActivity());

        trash.findViewById(R.id.imageFoneProgram).performClick();
        // The green_theme choice is saved as "haki" and recolours delete_background at once.
        ShadowDialog.getLatestDialog().findViewById(R.id.green_theme).performClick();
        assertEquals("haki", new SQLiteThemeProgram(trash).loadThemeProgram());
        assertEquals(Color.parseColor("#e1ffe9"), ((ColorDrawable) trash.findViewById(R.id.delete_background).getBackground()).getColor());

        trash.findViewById(R.id.imageOptionNote).performClick();
        // The options and notes entries each start an Intent carrying the credentials the trash
        // screen was started with.
        Intent options = Screens.next(trash);
        assertEquals(OptionsActivity.class.getName(), options.getComponent().getClassName());
        assertEquals(trash.getIntent().getStringExtra("password"), options.getStringExtra("password"));
        trash.findViewById(R.id.relativeNote).performClick();
        Intent notes = Screens.next(trash);
        assertEquals(NoteActivity.class.getName(), notes.getComponent().getClassName());
        assertEquals(trash.getIntent().getStringExtra("email"), notes.getStringExtra("email"));
    }

    /**
     * Counts the rows in all three trash tables together, so zero means every tab is empty.
     */
    private static int trashSize(Context context) {
        return new SQLiteDelete(context).loadNoteDelete().size() + new SQLiteListDelete(context).loadList().size()
                + new SQLitePaintDelete(context).loadPaint().size();
    }
}
