/*
 * Logs one line without a trailing newline and one with it. It checks that, after uninitLog, the
 * log file under external storage holds each line once, ending in a single newline.
 */
package com.garvavio.rockygs;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogUtilTest {
    @Test
    public void logLinesGoToTheLogFileOnce() throws Exception {
        LogUtil.initLog();
        LogUtil.log("mission started");
        // Already ends in a newline; the expected text shows that no second one is added.
        LogUtil.log("mission done\n");
        LogUtil.uninitLog();

        File log = new File(Environment.getExternalStorageDirectory(), "RockyCapture/log.txt");
        assertEquals("mission started\nmission done\n", new String(Files.readAllBytes(log.toPath())));
    }
}
