/*
 * Tests MyUncaughtExceptionHandler. It writes a log file into the app's external "log" folder,
 * then passes the exception to the default handler that was installed before it. crash installs
 * the handler over a recording lambda and triggers it. logContaining finds the file by searching
 * each log's text for a message, because file names come from the crash time. Each test that
 * replaces the default handler restores it in a finally block, so later tests see the handler the
 * app installed.
 */
package com.ralrovik.playertv.tv;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import com.ralrovik.playertv.tv.utils.MyUncaughtExceptionHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/** An uncaught exception leaves a crash log; and the rules of the log's content. */
@RunWith(RobolectricTestRunner.class)
public class CrashLogJobsTest {

    @Test
    public void uncaughtExceptionWritesATimedLogWithVersionDeviceAndTrace() throws IOException {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // The application started by Robolectric has already installed the handler as the process
        // default.
        assertTrue(handler instanceof MyUncaughtExceptionHandler);
        // the handler writes the file, then hands the crash to the default handler it replaced
        Exception crash = new IllegalStateException("crash-log boom");
        // assertSame shows that the very same exception object is forwarded, not a wrapper.
        assertSame(crash, crash(crash));

        File log = logContaining("crash-log boom");
        String name = log.getName();
        // The name is the crash time down to milliseconds, with "_" between date and time,
        // followed by ".log".
        assertTrue(name, name.matches("\\d{4}-\\d\\d-\\d\\d_\\d\\d:\\d\\d:\\d\\d\\.\\d{3}\\.log"));
        String text = read(log);
        // The first line holds that same time, which is the name without its four-character
        // ".log", after a fixed key and "=".
        assertTrue(text.startsWith("\u5d29\u6e83\u65f6\u95f4=" + name.substring(0, name.length() - 4) + "\n"));
        // The version name and code must each appear on a line of their own under fixed keys.
        assertTrue(text.contains("\n\u7248\u672c\u540d=1.1\n\u7248\u672c\u53f7=23110400\n"));
        assertTrue(text.contains("\nMODEL=" + Build.MODEL + "\n"));
        // The trace starts with the class and message, followed by a frame from this test class,
        // where the exception was created.
        assertTrue(text.contains("\njava.lang.IllegalStateException: crash-log boom\n\tat "
                + CrashLogJobsTest.class.getName()));
    }

    @Test
    public void logListsArrayFieldsOnceAndTracesEachCause() throws IOException {
        Exception crash = new IllegalStateException("outer",
                new IllegalArgumentException("middle", new ArithmeticException("rule root")));
        crash(crash);

        String text = read(logContaining("rule root"));
        // Array fields of Build must be written the way Arrays.asList prints them, such as "[a,
        // b]". The next line rules out the array's default identity text.
        assertTrue(text.contains("\nSUPPORTED_ABIS=" + Arrays.asList(Build.SUPPORTED_ABIS) + "\n"));
        assertFalse(text.contains("[Ljava.lang.String;"));
        // the whole trace first, then each cause's own trace
        int whole = text.indexOf("\njava.lang.IllegalStateException: outer\n");
        int middle = text.indexOf("\njava.lang.IllegalArgumentException: middle\n");
        int root = text.indexOf("\njava.lang.ArithmeticException: rule root\n");
        // Checking whole > 0 also proves that the top trace comes after other text and is not at
        // the very start of the file.
        assertTrue(whole > 0 && middle > whole && root > middle);
    }

    @Test
    public void unwritableFolderHandsTheCrashToThePreviousHandler() {
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        AtomicReference<Throwable> passedOn = new AtomicReference<>();
        // The wrapper points the external files folder at a path under /proc, so writing the log
        // there fails.
        Context noFolder = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public File getExternalFilesDir(String type) {
                return new File("/proc/no-such-folder");
            }
        };
        try {
            // Installed before init, so that the handler records this lambda as the handler it
            // replaces.
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.set(e));
            MyUncaughtExceptionHandler handler = new MyUncaughtExceptionHandler(noFolder);
            handler.init();
            Exception crash = new IllegalStateException("not written");
            handler.uncaughtException(Thread.currentThread(), crash);
            // Even when no log can be written, the exception still reaches the earlier handler.
            assertSame(crash, passedOn.get());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(installed);
        }
    }

    /**
     * Installs the app's handler as BaseApplication does, over a recording default handler, and
     * crashes; returns what reached the recording handler.
     */
    private static Throwable crash(Throwable crash) {
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        AtomicReference<Throwable> passedOn = new AtomicReference<>();
        try {
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.set(e));
            // init makes the shared instance the default handler, which the next line then calls
            // directly on this thread.
            MyUncaughtExceptionHandler.getInstance(RuntimeEnvironment.getApplication()).init();
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(installed);
        }
        return passedOn.get();
    }

    private static File logContaining(String message) throws IOException {
        // Looks in the folder the handler writes to; listFiles returns null when that folder does
        // not exist, which assertNotNull reports.
        File[] files = RuntimeEnvironment.getApplication().getExternalFilesDir("log").listFiles();
        assertNotNull(files);
        for (File f : files) {
            if (read(f).contains(message)) {
                return f;
            }
        }
        // When no log holds the message, the failure lists the files that were found.
        throw new AssertionError("no log with " + message + " in " + Arrays.toString(files));
    }

    private static String read(File f) throws IOException {
        // Read as UTF-8 because the log's keys are not ASCII.
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }
}
