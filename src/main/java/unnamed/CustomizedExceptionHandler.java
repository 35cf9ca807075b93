/*
 * Logs uncaught exceptions: renders the stack trace to a string and writes it to a timestamped
 * file under localPath on external storage. It then hands the exception to the default handler
 * that was in place when this handler was constructed.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Пишет стек необработанного исключения в файл папки localPath
 * внешнего хранилища и передаёт исключение прежнему обработчику.
 */
public class CustomizedExceptionHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Captured at construction, so this handler chains to whatever default handler was set at that
     * moment; it may be null.
     */
    private final Thread.UncaughtExceptionHandler defaultUEH;
    private final String localPath;

    public CustomizedExceptionHandler(String localPath) {
        this.localPath = localPath;
        this.defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        StringWriter stackTrace = new StringWriter();
        e.printStackTrace(new PrintWriter(stackTrace));
        // Locale.US fixes the digits, and the name uses no colons, so a crash at 14:05:09 yields a
        // name ending _14-05-09.txt.
        String time = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(new Date());
        writeToFile(stackTrace.toString(), "crash_" + time + ".txt");
        if (defaultUEH != null) {
            defaultUEH.uncaughtException(t, e);
        }
    }

    private void writeToFile(String stackTrace, String fileName) {
        try {
            // mkdirs creates localPath and its parents if they are missing; any failure is
            // swallowed so the chaining in uncaughtException still runs.
            File dir = new File(Environment.getExternalStorageDirectory(), localPath);
            dir.mkdirs();
            FileWriter writer = new FileWriter(new File(dir, fileName));
            writer.write(stackTrace);
            writer.close();
        } catch (Exception ignored) {
            // Запись не удалась: исключение всё равно уходит дальше
        }
    }
}
