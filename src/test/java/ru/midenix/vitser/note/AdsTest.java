/*
 * Checks how the app decides on ads across screens. NoteActivity sets the static adRequest, and
 * CalendarActivity's interstitialAd is expected to follow it: present and loading when a request
 * exists, null when it does not. The @Before hook clears that static so each test starts as a
 * fresh process. One test saves today as an ad-free day before opening the notes screen. The other
 * saves a calendar event to show that nothing is displayed while no ad has loaded.
 */
package ru.midenix.vitser.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.android.gms.ads.MobileAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * adRequest is static and outlives any one activity, so a request made in one test would
     * otherwise leak into the next and the ad-free test could never see null.
     */
    @Before
    public void freshProcess() {
        // a fresh process: no NoteActivity has decided about ads yet
        NoteActivity.adRequest = null;
    }

    /** CalendarActivity opened with the extras the notes screen has. */
    private static CalendarActivity calendar(NoteActivity notes) throws Exception {
        // The calendar screen gets the account from these two extras, so they are copied from the
        // notes screen's own Intent.
        Intent intent = new Intent(notes, CalendarActivity.class)
                .putExtra("email", notes.getIntent().getStringExtra("email"))
                .putExtra("password", notes.getIntent().getStringExtra("password"));
        return (CalendarActivity) Screens.start(intent);
    }

    @Test
    public void userWithoutAdFreeDayGetsAnInterstitialThatNeverShowsOffline() throws Exception {
        NoteActivity notes = Screens.openNotes();
        // No ad-free day was saved, so creating the notes screen must have produced the request.
        assertNotNull(NoteActivity.adRequest);

        CalendarActivity calendar = calendar(notes);
        assertNotNull(MobileAds.getInitializationStatus());
        assertEquals("ca-app-pub-0000000000000000/0000000000", calendar.interstitialAd.getAdUnitId());
        // Loading starts as soon as the calendar is created; offline in the test, it does not
        // finish.
        assertTrue(calendar.interstitialAd.isLoading());

        // a saved event: the ad would show now, but offline none has loaded
        GridView grid = calendar.findViewById(R.id.calendar_grid);
        // Position 10 is passed as both position and id; the click starts the event editor, whose
        // Intent Screens.next returns.
        grid.performItemClick(grid.getChildAt(10), 10, 10);
        Intent open = Screens.next(calendar);
        CalendarEventActivity event = (CalendarEventActivity) Screens.start(open);
        ((EditText) event.findViewById(R.id.text_event_calendar)).setText("Отпуск");
        event.findViewById(R.id.back_calendar_event).performClick();
        // Handing the editor's result back runs the calendar's after-save path, the point where
        // the interstitial would be shown.
        shadowOf(calendar).receiveResult(open, shadowOf(event).getResultCode(), shadowOf(event).getResultIntent());
        assertFalse(calendar.interstitialAd.isLoaded());
        // With isLoaded false, no ad screen is started, so nothing follows the calendar.
        assertNull(Screens.next(calendar));
    }

    @Test
    public void adFreeDayTodayMeansNoRequestAndNoInterstitial() throws Exception {
        // Today's date, formatted as dd.MM.yyyy, is stored before NoteActivity is created, so its
        // ad decision already sees it.
        new SQLiteAdsTime(RuntimeEnvironment.getApplication()).saveAds("1", new SimpleDateFormat("dd.MM.yyyy").format(new Date()));
        NoteActivity notes = Screens.openNotes();
        assertNull(NoteActivity.adRequest);
        assertNull(calendar(notes).interstitialAd);
    }
}
