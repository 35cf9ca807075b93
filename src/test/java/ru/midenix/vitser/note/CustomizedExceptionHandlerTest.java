/*
 * Checks that the handler set as the default uncaught-exception handler writes the crash to a file
 * under the external storage directory. It also checks that the handler then passes the very same
 * throwable on to whatever handler was the default before it. A recording lambda is installed
 * first so that this hand-on can be seen. The real default is restored in finally so that later
 * tests run with it.
 */
package ru.midenix.vitser.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CustomizedExceptionHandler;

@RunWith(RobolectricTestRunner.class)
public class CustomizedExceptionHandlerTest {

    @Test
    public void uncaughtExceptionIsWrittenAndHandedOn() throws Exception {
        AtomicReference<Throwable> previous = new AtomicReference<>();
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        // The lambda records what reaches it, and the handler built next must find it as the
        // current default, so the order of these two set calls matters.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> previous.set(e));
        try {
            // так его ставит MainActivity.onCreate
            Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler("StackTraces"));
            Thread thread = new Thread(() -> {
                throw new IllegalStateException("упало");
            });
            thread.start();
            // join returns only after the worker thread has died, and its uncaught-exception
            // handler runs on that thread before then, so the file and the recorded throwable both
            // exist by the asserts.
            thread.join();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(old);
        }

        assertEquals("упало", previous.get().getMessage());
        File[] files = new File(Environment.getExternalStorageDirectory(), "StackTraces").listFiles();
        // Exactly one file is expected, so the StackTraces directory has to be empty when the test
        // begins.
        assertEquals(1, files.length);
        String text = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("IllegalStateException: упало"));
        assertSame(IllegalStateException.class, previous.get().getClass());
    }
}
