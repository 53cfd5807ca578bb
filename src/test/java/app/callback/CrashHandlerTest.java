/*
 * Checks the crash path from start to finish. A collecting lambda is installed as the default
 * uncaught-exception handler, then CrashHandler.init is called on the application, then a crash
 * with a cause goes to whatever default handler is in place at that point. The test expects three
 * results: one log file under CrashHandler.storageDir holding both messages and the versionName,
 * one upload of that log to a local GroundStationServer, and the very same Throwable reaching the
 * lambda. restore() puts back the upload URL, the default handler and the application instance
 * after each test.
 */
package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.garvavio.rockygs.RockyFlyUser;
import com.garvavio.rockypilot.CaptureApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.GroundStationServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = CaptureApplication.class)
public class CrashHandlerTest {
    /**
     * JUnit builds a new instance for each test, so these two fields hold the values from before
     * the test changed them, and restore() writes them back.
     */
    private final String defaultUrl = RockyFlyUser.errorUploadUrl;
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restore() {
        // the next test's application attaches afresh (attachFromHost skips while an instance is set)
        com.garvavio.rockypilot.CaptureApplication.instance = null;
        RockyFlyUser.errorUploadUrl = defaultUrl;
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }

    @Test
    public void aCrashIsLoggedUploadedAndPassedOnToTheDefaultHandler() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        List<Throwable> passedOn = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
        CrashHandler handler = new CrashHandler();
        handler.init(RuntimeEnvironment.getApplication());
        try (GroundStationServer server = new GroundStationServer()) {
            RockyFlyUser.errorUploadUrl = server.url("/flight/log_error.php");
            IllegalStateException crash = new IllegalStateException("boom in the map",
                    new ArithmeticException("division by zero"));

            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

            // Only file names containing "-crash-" are counted, so other files in the directory
            // cannot break the expected count of one.
            File[] logs = new File(CrashHandler.storageDir).listFiles((d, n) -> n.contains("-crash-"));
            assertEquals(1, logs.length);
            String log = new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8);
            assertTrue(log.contains("boom in the map"));
            assertTrue(log.contains("division by zero"));
            assertTrue(log.contains("versionName="));
            assertEquals(1, server.reports.size());
            // The single report carries the log's file name as a quoted filename parameter, like a
            // multipart form upload, and it also carries the log text.
            assertTrue(server.reports.get(0).contains("filename=\"" + logs[0].getName() + "\""));
            assertTrue(server.reports.get(0).contains("boom in the map"));
            assertEquals(1, passedOn.size());
            assertSame(crash, passedOn.get(0));
        }
    }
}
