/*
 * Points UpdateChecker.updateUrl at a local GroundStationServer and checks what fetchVersionInfo
 * returns. With a published version it returns that version, its description and its download URL.
 * When nothing answers, it returns a VersionInfo whose fields stay null rather than throwing.
 * restore() puts the static URL back and clears the application instance after each test.
 */
package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.garvavio.rockypilot.CaptureApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.GroundStationServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = CaptureApplication.class)
public class UpdateCheckerTest {
    private final String defaultUrl = UpdateChecker.updateUrl;

    @After
    public void restore() {
        // the next test's application attaches afresh (attachFromHost skips while an instance is set)
        com.garvavio.rockypilot.CaptureApplication.instance = null;
        UpdateChecker.updateUrl = defaultUrl;
    }

    @Test
    public void readsThePublishedVersionFromTheUpdateServer() throws Exception {
        try (GroundStationServer server = new GroundStationServer()) {
            // The version and description come back as published, and the download URL is expected
            // at the server's /gs/rockygs.apk path, beside the update path set below.
            server.publish("2.4.1", "RTK fixes", new byte[] {1, 2, 3});
            UpdateChecker.updateUrl = server.url("/gs/gs_update.php");

            VersionInfo info = new UpdateChecker(RuntimeEnvironment.getApplication()).fetchVersionInfo();

            assertEquals("2.4.1", info.getVersion());
            assertEquals("RTK fixes", info.getDescription());
            assertEquals(server.url("/gs/rockygs.apk"), info.getUrl());
        }
    }

    @Test
    public void anUnreachableServerLeavesTheFieldsEmpty() throws Exception {
        try (GroundStationServer server = new GroundStationServer()) {
            // Closing the server at the end of this block leaves the URL pointing at a port where
            // nothing listens.
            UpdateChecker.updateUrl = server.url("/gs/gs_update.php");
        }
        // the server is stopped: the read fails and is swallowed
        VersionInfo info = new UpdateChecker(RuntimeEnvironment.getApplication()).fetchVersionInfo();

        assertNotNull(info);
        assertNull(info.getVersion());
        assertNull(info.getUrl());
    }
}
