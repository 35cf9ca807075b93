package ru.midenix.vitser.note;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Test support: starts screens as the app and its host start them. */
public final class Screens {

    private Screens() {
    }

    /** The app's start: MainActivity from the launcher Intent, followed to NoteActivity. */
    public static NoteActivity openNotes() throws Exception {
        return (NoteActivity) start(AppLauncher.Start.waitForNext(launch()));
    }

    /** MainActivity started from the launcher Intent. */
    public static MainActivity launch() {
        return AppLauncher.Start.launch();
    }

    /** Starts the activity an Intent names, as the system would. */
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next activity the given one started, waiting up to 5 s of app time; null if none. */
    public static Intent next(Activity activity) throws Exception {
        return AppLauncher.Start.waitForNext(activity);
    }

    /** Hands an editor's result back to the screen that started it, as the system does. */
    public static void deliver(Activity caller, Intent request, Activity editor) {
        if (!editor.isFinishing()) {
            throw new AssertionError(editor.getClass().getSimpleName() + " did not finish");
        }
        shadowOf(caller).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        idle(1000);
    }

    /** Text of the latest toast (the app's toasts use the toast_delete_model view). */
    public static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.customToastDeleteText)).getText().toString();
    }

    /** Clicks "proceed" in the latest dialog. */
    public static void proceed() {
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_proceed).performClick();
    }

    /** Runs the main looper for the given app time. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
