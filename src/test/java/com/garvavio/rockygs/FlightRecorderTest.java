/*
 * Records a three-sample flight under a German locale, then follows it through the track store:
 * listing, replay with setCurrent, CSV export, re-import of that CSV, deletion and clearing. The
 * second test checks that a flight with no samples leaves no track and that clearing an empty
 * store works.
 */
package com.garvavio.rockygs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlightRecorderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void recordListReplayExportImportDeleteAndClear() throws Exception {
        // The default locale is process-wide, so it is restored in finally.
        Locale saved = Locale.getDefault();
        // A comma-decimal locale must not change what is stored or exported.
        Locale.setDefault(Locale.GERMANY);
        try {
            FlightRecorder recorder = new FlightRecorder();
            recorder.startFlightRecord(context, 7, 30.1, 120.2);
            // Sample i has latitude 30.1 + 0.001i, altitude 50.5 + i and yaw 90 + i. Pitch -5.5,
            // roll 2.25, battery voltage 15200 and current 3400 are the same in every sample.
            for (int i = 0; i < 3; i++)
                recorder.updateFlightRecord(30.1 + i * 0.001, 120.2, 50.5 + i, 30.1, 120.2, 12.25,
                        -5.5, 2.25, 90 + i, 18, 5, 50, 90, 80, 77, 15200, 3400, 8.5, -1.25);
            recorder.endFlightRecord();

            List<FlightRecorder.FlightRecord> list = FlightRecorder.listTrack(context);
            assertEquals(1, list.size());
            FlightRecorder.FlightRecord rec = list.get(0);
            assertEquals(7, rec.project);
            // The listed latitude matches the third sample, 30.1 + 2*0.001.
            assertEquals(30.102, rec.latitude, 1e-9);

            recorder.readTrack(context, rec.id);
            assertEquals(3, recorder.getNumTrack());
            // Index 2 is the third sample, so its altitude is 52.5 and its yaw 92.
            assertTrue(recorder.setCurrent(2));
            FlightRecorder.FlightStatus s = recorder.getFlightStatus();
            assertEquals(52.5, s.altitude, 1e-9);
            assertEquals(-5.5, s.pitch, 1e-9);
            assertEquals(2.25, s.roll, 1e-9);
            assertEquals(92, s.yaw, 1e-9);
            assertEquals(3400, s.batteryCurrent);

            File csv = new File(context.getCacheDir(), "track.csv");
            assertTrue(FlightRecorder.exportTrack(context, rec.id, csv));
            List<String> lines = Files.readAllLines(csv.toPath());
            // One header line plus one line per sample.
            assertEquals(4, lines.size());
            // Six decimals with a point, not a comma, despite the German locale.
            assertTrue(lines.get(1), lines.get(1).contains(",30.100000,120.200000,50.500000,"));
            // A trailing blank line no longer aborts the import.
            Files.write(csv.toPath(), (String.join("\n", lines) + "\n\n").getBytes());

            assertTrue(FlightRecorder.importTrack(context, csv.getPath()));
            list = FlightRecorder.listTrack(context);
            assertEquals(2, list.size());
            // The imported track is listed after the recorded one.
            int imported = list.get(1).id;
            recorder.readTrack(context, imported);
            assertEquals(3, recorder.getNumTrack());
            s = recorder.getTrack().get(2);
            assertEquals(-5.5, s.pitch, 1e-9);
            assertEquals(2.25, s.roll, 1e-9);
            assertEquals(30.102, s.latitude, 1e-9);
            assertEquals(15200, s.batteryVoltage);

            // Deleting the original leaves only the imported copy.
            FlightRecorder.deleteTrack(context, rec.id);
            list = FlightRecorder.listTrack(context);
            assertEquals(1, list.size());
            assertEquals(imported, list.get(0).id);

            FlightRecorder.clearTrack(context);
            assertEquals(0, FlightRecorder.listTrack(context).size());
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void emptyFlightLeavesNoTrackAndClearingAFreshStoreWorks() {
        // Clears first so that the count below starts from an empty store.
        FlightRecorder.clearTrack(context);
        FlightRecorder recorder = new FlightRecorder();
        recorder.startFlightRecord(context, 1, 30.0, 120.0);
        recorder.endFlightRecord();
        assertEquals(0, FlightRecorder.listTrack(context).size());
    }
}
