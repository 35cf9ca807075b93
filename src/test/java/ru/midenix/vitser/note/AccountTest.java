/*
 * Robolectric tests of the account flow on the notes screen: registration form checks, logging in
 * against a cloud stub, logging out, and the offline state. The cloud is a temporary JSON file
 * whose path goes into a system property, and noCloud clears that property after each test.
 * Helpers open the account dialog, fill its fields, and follow the Intent the screen sends to
 * restart itself. Notes and options are tied to an account through an owner key made of email and
 * password joined, and assertDataOwnedBy checks that this key moved.
 */
package ru.midenix.vitser.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static final String EMAIL = "user@mail.ru";
    private static final String PASSWORD = "Secret1";

    @After
    public void noCloud() {
        // Clearing the property after each test keeps a cloud set by one test from leaking into
        // the next.
        System.clearProperty("firebase.database.json");
    }

    // облачная база (заглушка Firebase) из JSON-файла с одним ключом почта+пароль
    private static void cloudHolds(String key) throws Exception {
        File json = File.createTempFile("firebase", ".json");
        json.deleteOnExit();
        // Writes one record whose email field holds the whole key, which is email and password
        // joined as the tests pass it.
        Files.write(json.toPath(), ("{\"u1\": {\"email\": \"" + key + "\"}}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.json", json.getPath());
    }

    // кнопка аккаунта, затем "регистрация" или "вход" в окне выбора
    private static Dialog choose(NoteActivity notes, int button) {
        // Opens the account chooser, clicks registration or login by id, and returns the form
        // dialog that opens next.
        notes.findViewById(R.id.account).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void submit(Dialog dialog, String... fields) {
        // Values fill email, password and repeat password in that order; the login form passes two
        // values, leaving the third field untouched.
        int[] ids = {R.id.rEmail, R.id.rPassword, R.id.rPasswordTwo};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) dialog.findViewById(ids[i])).setText(fields[i]);
        }
        dialog.findViewById(R.id.menu_proceed).performClick();
    }

    private static void saveNote(Context context, String owner) {
        // Only the owner key varies; the other arguments are fixed values for a minimal note in
        // the category_4 folder.
        new SQLiteNote(context).saveNote(null, owner, "Заметка", "текст", "0", "01.02.2020, 10:00:00", "null", "", "null", "14",
                context.getString(R.string.category_4), null, "[]");
    }

    // заметки и настройки перешли на аккаунт с ключом key
    private static void assertDataOwnedBy(Context context, String key) {
        // Checks only the first note and the first options row.
        assertEquals(key, new SQLiteNote(context).loadNote().get(0).email);
        assertEquals(key, new SQLIteOptions(context).loadOptions().get(0).email);
    }

    // экран перезапускается с новым аккаунтом
    private static NoteActivity restarted(NoteActivity notes, String email) throws Exception {
        // A restart Intent must carry the new email and the "recreate" extra; the started screen
        // is returned for further checks.
        Intent next = Screens.next(notes);
        assertEquals(email, next.getStringExtra("email"));
        assertEquals("recreate", next.getStringExtra("recreate"));
        return (NoteActivity) Screens.start(next);
    }

    @Test
    public void registerChecksTheFormThenCreatesTheAccount() throws Exception {
        NoteActivity notes = Screens.openNotes();
        // The note's owner is the local account, whose key is the launch email extra plus the
        // password extra.
        saveNote(notes, notes.getIntent().getStringExtra("email") + notes.getIntent().getStringExtra("password"));
        Dialog dialog = choose(notes, R.id.button_registration);
        // Each row holds email, password, repeat and the expected toast: empty email, email with
        // no domain, a five-character password, and a mismatched repeat. The dialog stays open, so
        // each case is submitted in turn.
        String[][] wrong = {
                {"", PASSWORD, PASSWORD, notes.getString(R.string.mainActivity_toast_pole)},
                {"user@", PASSWORD, PASSWORD, notes.getString(R.string.mainActivity_tost_email)},
                {EMAIL, "12345", "12345", notes.getString(R.string.mainActivity_password4)},
                {EMAIL, PASSWORD, "Secret2", notes.getString(R.string.mainActivity_tost_password_ne_sovpadaet)}};
        for (String[] c : wrong) {
            submit(dialog, c[0], c[1], c[2]);
            assertEquals(c[3], Screens.toast());
        }

        // A valid form restarts the screen; the account table then holds only the new account, and
        // the local note and options move to its key.
        submit(dialog, EMAIL, PASSWORD, PASSWORD);
        NoteActivity after = restarted(notes, EMAIL);
        List<ReadAccount> accounts = new SQLiteAccount(after).loadAccount();
        assertEquals(1, accounts.size());
        assertEquals(EMAIL, accounts.get(0).email);
        assertEquals(PASSWORD, accounts.get(0).password);
        assertDataOwnedBy(after, EMAIL + PASSWORD);
        assertEquals(EMAIL, ((TextView) after.findViewById(R.id.text_account)).getText().toString());
    }

    @Test
    public void logInWithAKeyInTheCloudSwitchesToThatAccount() throws Exception {
        // The cloud already holds this key, so login succeeds and takes over the local note and
        // the reminder numbered "77".
        cloudHolds(EMAIL + PASSWORD);
        NoteActivity notes = Screens.openNotes();
        String local = notes.getIntent().getStringExtra("email") + notes.getIntent().getStringExtra("password");
        saveNote(notes, local);
        new SQLiteNotification(notes).save("Позвонить", "", "01.02.2030,10:00:00", notes.getString(R.string.alert_repeat_dontRepeat),
                "waiting", local, "77", "0");
        submit(choose(notes, R.id.button_enter), EMAIL, PASSWORD);

        NoteActivity after = restarted(notes, EMAIL);
        assertEquals(EMAIL, new SQLiteAccount(after).loadAccount().get(0).email);
        assertDataOwnedBy(after, EMAIL + PASSWORD);
        // напоминание перешло на аккаунт, и его сигнал поставлен заново
        assertEquals(EMAIL + PASSWORD, new SQLiteNotification(after).loadNotificationOnce("77").get(0).email);
        assertEquals(1, shadowOf((AlarmManager) after.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
        assertEquals(EMAIL, ((TextView) after.findViewById(R.id.text_account)).getText().toString());
    }

    @Test
    public void cloudAnswerRefusesAKnownKeyOnRegisterAndAnUnknownOneOnLogIn() throws Exception {
        cloudHolds(EMAIL + PASSWORD);
        NoteActivity notes = Screens.openNotes();
        String local = notes.getIntent().getStringExtra("email");
        // Registering a key the cloud already holds is refused with the email_registr toast; the
        // wait comes before the toast is read.
        submit(choose(notes, R.id.button_registration), EMAIL, PASSWORD, PASSWORD);
        Screens.idle(1000);
        assertEquals(notes.getString(R.string.email_registr), Screens.toast());

        // A password whose key the cloud lacks is refused with en_1, and the first saved account
        // is still the local one.
        submit(choose(notes, R.id.button_enter), EMAIL, "Other12");
        Screens.idle(1000);
        assertEquals(notes.getString(R.string.en_1), Screens.toast());
        assertEquals(local, new SQLiteAccount(notes).loadAccount().get(0).email);
    }

    @Test
    public void logOutReturnsToANewLocalAccountWithTheData() throws Exception {
        // An account saved before the screen opens makes the account button offer logout instead
        // of the chooser.
        new SQLiteAccount(RuntimeEnvironment.getApplication()).saveAccount(EMAIL, PASSWORD);
        NoteActivity notes = Screens.openNotes();
        saveNote(notes, EMAIL + PASSWORD);
        // The positive button of the confirm dialog logs out.
        notes.findViewById(R.id.account).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Intent next = Screens.next(notes);
        List<ReadAccount> accounts = new SQLiteAccount(notes).loadAccount();
        assertEquals(1, accounts.size());
        // The replacement local account has an all-digit email, and the restart Intent carries
        // that same email.
        assertTrue(accounts.get(0).email.matches("\\d+"));
        assertEquals(accounts.get(0).email, next.getStringExtra("email"));
        NoteActivity after = (NoteActivity) Screens.start(next);
        // The data moves to the new local key, and the label shows the autorized text rather than
        // an email.
        assertDataOwnedBy(after, accounts.get(0).email + accounts.get(0).password);
        assertEquals(after.getString(R.string.autorized), ((TextView) after.findViewById(R.id.text_account)).getText().toString());
    }

    @Test
    public void offlineTheMenuSaysSoAndTheAccountButtonOffersNothing() throws Exception {
        NoteActivity notes = Screens.openNotes();
        // With no active network, opening the menu shows the internet notice.
        shadowOf((ConnectivityManager) notes.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        notes.findViewById(R.id.imageMenuNote).performClick();
        assertEquals(View.VISIBLE, notes.findViewById(R.id.internet).getVisibility());

        Dialog before = ShadowDialog.getLatestDialog();
        notes.findViewById(R.id.account).performClick();
        Screens.idle(1000);
        // The latest dialog is unchanged and the screen is not finishing, so offline the account
        // button opens nothing.
        assertSame(before, ShadowDialog.getLatestDialog());
        assertFalse(notes.isFinishing());
    }
}
