/*
 * Drives the drawing editor end to end. Each test opens the drawings tab, starts PaintActivity
 * from the intent the notes screen fired, feeds it synthetic touch strokes, leaves by the back
 * arrow and hands the result back to the notes screen. It then reads the stored row through
 * SQLitePaint, decodes the picture with BitmapEncoded and checks pixels, name, importance, result
 * code and the card the list shows. The fields notes and request carry the state between these
 * helpers. NATIVE graphics mode is what makes getPixel return the colours that were really drawn.
 */
package ru.midenix.vitser.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingTest {

    private NoteActivity notes;
    /**
     * Holds the intent that started the current editor, so leave can deliver the result for that
     * same request; a test therefore works with one editor at a time.
     */
    private Intent request;

    @Before
    public void openDrawingsTab() throws Exception {
        notes = Screens.openNotes();
        notes.findViewById(R.id.nav_drawing).performClick();
        Screens.idle(1000);
    }

    private PaintActivity open(View view) throws Exception {
        view.performClick();
        // The editor is built from the intent the notes screen actually started, so its extras,
        // such as enterRedactPaint, are the real ones.
        request = Screens.next(notes);
        PaintActivity paint = (PaintActivity) Screens.start(request);
        Screens.idle(100);
        return paint;
    }

    /** A horizontal stroke at height y, from x1 to x2. */
    private void stroke(PaintActivity paint, float y, float x1, float x2) {
        PaintView view = paint.findViewById(R.id.paintView);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y, 0));
        // Steps of 10 px, ends included: a stroke from 50 to 150 sends a down at 50, eleven moves
        // at 50, 60 … 150 and an up at 150, all with the same timestamp.
        for (float x = x1; x <= x2; x += 10) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x2, y, 0));
        // One frame is rendered after each stroke so that the pixels the tests read from
        // view.testBitmap include the stroke just made.
        frame(paint);
    }

    /** Draws the screen once, as the display does after invalidate(). */
    private void frame(PaintActivity paint) {
        Screens.idle(100);
        View decor = paint.getWindow().getDecorView();
        // The target bitmap only has to match the decor size and is discarded; only the side
        // effects of draw matter.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private void leave(PaintActivity paint) {
        paint.findViewById(R.id.image_back_paint).performClick();
        Screens.deliver(notes, request, paint);
    }

    private View card(int i) {
        RecyclerView recycler = notes.recyclerDrawing;
        // The RecyclerView is measured and laid out by hand at 1080×4000 before the layout manager
        // is queried; a position that is not laid out gives null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        return recycler.getLayoutManager().findViewByPosition(i);
    }

    private Bitmap stored() {
        // Reads only the first row, so callers rely on the drawing table holding just the drawing
        // the test made.
        return new BitmapEncoded().stringToBitMap(new SQLitePaint(notes).loadPaint().get(0).bitmap);
    }

    /** A drawing made through the create screen and saved by Back. */
    private void saved(float y) throws Exception {
        PaintActivity paint = open(notes.linearAddDrawing);
        // The line runs from x 50 to 150 at the given height, so pixel (100, y) lies on it.
        stroke(paint, y, 50, 150);
        leave(paint);
    }

    @Test
    public void drawingIsSavedOnBackAndItsCardShowsThePicture() throws Exception {
        PaintActivity paint = open(notes.linearAddDrawing);
        paint.findViewById(R.id.color_paint).performClick();
        Screens.idle(100);
        Dialog picker = ShadowDialog.getLatestDialog();
        View square = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        // Touches the top-right corner of the saturation/brightness square (x = width − 1, y = 0),
        // which yields a colour other than PaintView.DEFAULT_COLOR; the assert on mColor relies on
        // that.
        square.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, square.getWidth() - 1, 0, 0));
        ((android.app.AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(100);
        paint.findViewById(R.id.line_width).performClick();
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekBar)).setProgress(30);
        Screens.proceed();
        paint.findViewById(R.id.text_paint).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.name_paint)).setText("Кот");
        Screens.proceed();
        paint.findViewById(R.id.importance_paint).performClick();
        // Picking the third importance option is what stores importance "3".
        paint.findViewById(R.id.linearInportance3).performClick();
        stroke(paint, 100, 50, 150);
        leave(paint);

        // A new drawing ends with RESULT_OK; the other tests see 2 for an edit, 5 for a deletion
        // and RESULT_CANCELED for an empty canvas.
        assertEquals(Activity.RESULT_OK, shadowOf(paint).getResultCode());
        List<ModelPaint> rows = new SQLitePaint(notes).loadPaint();
        assertEquals(1, rows.size());
        assertEquals("Кот", rows.get(0).name);
        assertEquals("3", rows.get(0).importance);
        Bitmap picture = stored();
        assertNotEquals(PaintView.DEFAULT_COLOR, paint.mColor);
        assertEquals(paint.mColor, picture.getPixel(100, 100));
        assertEquals(paint.mColor, picture.getPixel(100, 112));   // толщина 30
        assertEquals(Color.WHITE, picture.getPixel(100, 130));
        View card = card(0);
        assertEquals("Кот", ((TextView) card.findViewById(R.id.text_paint)).getText().toString());
        Bitmap shown = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.pictures)).getDrawable()).getBitmap();
        // sameAs compares size and every pixel, so the card must show exactly the picture that was
        // stored.
        assertTrue(shown.sameAs(picture));
    }

    @Test
    public void undoAfterANewStrokeDoesNotBringBackTheUndoneOne() throws Exception {
        PaintActivity paint = open(notes.linearAddDrawing);
        PaintView view = paint.findViewById(R.id.paintView);
        stroke(paint, 50, 50, 150);
        // A reference to the first path is kept so the later check can be about identity, not just
        // the count.
        FingerPath a = view.paths.get(0);
        stroke(paint, 100, 50, 150);
        // After undoing the second stroke, drawing a third one must drop the undone stroke from
        // the redo history: undoing the third leaves only a, redo brings back c rather than b, and
        // redo is then disabled because nothing is left.
        paint.findViewById(R.id.back_paint).performClick();
        stroke(paint, 150, 50, 150);
        FingerPath c = view.paths.get(1);
        paint.findViewById(R.id.back_paint).performClick();

        assertEquals(1, view.paths.size());
        assertSame(a, view.paths.get(0));
        paint.findViewById(R.id.go_paint).performClick();
        assertEquals(2, view.paths.size());
        assertSame(c, view.paths.get(1));
        assertFalse(paint.findViewById(R.id.go_paint).isEnabled());
    }

    @Test
    public void eraserPaintsWhiteAndClearAsksFirst() throws Exception {
        PaintActivity paint = open(notes.linearAddDrawing);
        PaintView view = paint.findViewById(R.id.paintView);
        stroke(paint, 100, 50, 150);
        paint.findViewById(R.id.eraser).performClick();
        stroke(paint, 100, 90, 110);
        // The eraser adds an ordinary white path: pixel 100 is erased, while pixel 60 keeps the
        // default colour because the eraser stroke only spans 90 to 110.
        assertEquals(Color.WHITE, view.paths.get(1).color);
        assertEquals(Color.WHITE, view.testBitmap.getPixel(100, 100));
        assertEquals(PaintView.DEFAULT_COLOR, view.testBitmap.getPixel(60, 100));

        paint.findViewById(R.id.clear).performClick();
        // Cancelling the confirmation leaves both paths; only confirming through the dialog
        // empties the list.
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_cancel).performClick();
        assertEquals(2, view.paths.size());
        paint.findViewById(R.id.clear).performClick();
        Screens.proceed();
        assertEquals(0, view.paths.size());
    }

    @Test
    public void editedDrawingKeepsTheOldPictureAndAddsTheNewStrokes() throws Exception {
        saved(100);
        PaintActivity paint = open(card(0));
        assertEquals("redact", request.getStringExtra("enterRedactPaint"));
        stroke(paint, 200, 50, 150);
        leave(paint);

        // Editing yields result code 2 and updates the one row in place rather than adding a
        // second one, and the edit time is no longer the text "null".
        assertEquals(2, shadowOf(paint).getResultCode());
        assertEquals(1, new SQLitePaint(notes).loadPaint().size());
        assertNotEquals("null", new SQLitePaint(notes).loadPaint().get(0).dateTimeRedact);
        Bitmap picture = stored();
        // Both the old stroke at y 100 and the new one at y 200 appear in the saved picture.
        assertEquals(PaintView.DEFAULT_COLOR, picture.getPixel(100, 100));
        assertEquals(PaintView.DEFAULT_COLOR, picture.getPixel(100, 200));
        Bitmap shown = ((BitmapDrawable) ((ImageView) card(0).findViewById(R.id.pictures)).getDrawable()).getBitmap();
        assertTrue(shown.sameAs(picture));
    }

    @Test
    public void editedDrawingWithItsNameClearedIsNamedByTheDate() throws Exception {
        saved(100);
        PaintActivity paint = open(card(0));
        paint.findViewById(R.id.text_paint).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.name_paint)).setText("");
        Screens.proceed();
        stroke(paint, 200, 50, 150);
        leave(paint);

        // An edited drawing whose name was cleared is saved under today's date in the dd.MM.yyyy
        // form, wrapped in parentheses.
        assertEquals("(" + new SimpleDateFormat("dd.MM.yyyy").format(new Date()) + ")", new SQLitePaint(notes).loadPaint().get(0).name);
    }

    @Test
    public void deletedDrawingGoesToTheTrash() throws Exception {
        saved(100);
        PaintActivity paint = open(card(0));
        paint.findViewById(R.id.delete_paint).performClick();
        Screens.proceed();
        Screens.deliver(notes, request, paint);

        // Deletion yields result code 5 and moves the row, picture included, from the drawing
        // table to the SQLitePaintDelete table.
        assertEquals(5, shadowOf(paint).getResultCode());
        assertEquals(0, new SQLitePaint(notes).loadPaint().size());
        List<ModelPaint> trash = new SQLitePaintDelete(notes).loadPaint();
        assertEquals(1, trash.size());
        assertEquals(PaintView.DEFAULT_COLOR, new BitmapEncoded().stringToBitMap(trash.get(0).bitmap).getPixel(100, 100));
        assertEquals(notes.getString(R.string.trans_tresh), Screens.toast());
    }

    @Test
    public void emptyCanvasIsNotSavedAndTheToastSaysSo() throws Exception {
        PaintActivity paint = open(notes.linearAddDrawing);
        leave(paint);

        // Leaving an untouched canvas cancels, stores nothing and shows the blank_drawe toast.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(paint).getResultCode());
        assertEquals(0, new SQLitePaint(notes).loadPaint().size());
        assertEquals(notes.getString(R.string.blank_drawe), Screens.toast());
    }
}
