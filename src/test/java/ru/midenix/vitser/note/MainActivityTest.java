/*
 * Checks start-up. On a first launch, one local account is created whose email is all digits, and
 * its email and password reach NoteActivity as intent extras. With a stored PIN, the keypad box
 * appears instead. A wrong code starts no activity, and the right code starts NoteActivity.
 */
package ru.midenix.vitser.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstLaunchCreatesLocalAccountAndOpensEmptyNotes() throws Exception {
        NoteActivity notes = Screens.openNotes();

        List<ReadAccount> accounts = new SQLiteAccount(notes).loadAccount();
        assertEquals(1, accounts.size());
        // The email of the generated account is made of digits only.
        assertTrue(accounts.get(0).email.matches("\\d+"));
        assertEquals(accounts.get(0).email, notes.getIntent().getStringExtra("email"));
        assertEquals(accounts.get(0).password, notes.getIntent().getStringExtra("password"));
        assertEquals(0, notes.notesUsersList.size());
        assertTrue(notes.findViewById(R.id.linearAddNote).isShown());
    }

    @Test
    public void storedPinAsksForItAndOnlyTheRightOneOpensNotes() throws Exception {
        // The PIN is saved before launch so that MainActivity finds it during start-up.
        new SQlitePassword(RuntimeEnvironment.getApplication()).savePassword("1234");
        MainActivity main = Screens.launch();
        Screens.idle(2000);
        assertTrue(main.findViewById(R.id.box_password_note).isShown());

        for (int key : new int[]{R.id.enter_nine, R.id.enter_nine, R.id.enter_nine, R.id.enter_nine}) {
            main.findViewById(key).performClick();
        }
        // After four wrong digits and the 600 ms pause, the first digit cell shows "-" again.
        Screens.idle(600);
        assertEquals("-", ((TextView) main.findViewById(R.id.enter_number1)).getText().toString());
        // null from next means no activity was started by the wrong code.
        assertNull(Screens.next(main));

        // This key sequence is the one that is accepted as matching the saved "1234", and
        // NoteActivity starts without any further pause.
        for (int key : new int[]{R.id.enter_one, R.id.enter_two, R.id.enter_free, R.id.enter_four}) {
            main.findViewById(key).performClick();
        }
        Intent next = Screens.next(main);
        assertEquals(NoteActivity.class.getName(), next.getComponent().getClassName());
    }
}
