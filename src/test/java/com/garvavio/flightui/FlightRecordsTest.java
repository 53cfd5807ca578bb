package com.garvavio.flightui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;

import com.garvavio.rockygs.FlightRecorder;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Flight records as the screen's replay panel opens them: list, replay, seek, delete, import, export. */
@RunWith(RobolectricTestRunner.class)
public class FlightRecordsTest {
    TestFlightHost.Screen screen;
    TestFlightHost host;
    ReplayController replay;

    static void record(android.content.Context context, int project, int samples) {
        FlightRecorder recorder = new FlightRecorder();
        recorder.startFlightRecord(context, project, 30.5, 114.3);
        for (int i = 0; i < samples; i++)
            recorder.updateFlightRecord(30.5 + i * 0.001, 114.3, 50 + i, 30.5, 114.3, 20,
                    0, 0, 90, 18, 5, 50, 90, 80, 77, 15200, 3400, 8.5, 0);
        recorder.endFlightRecord();
    }

    @Before
    public void open() {
        screen = Robolectric.buildActivity(TestFlightHost.Screen.class).setup().get();
        screen.setContentView(R.layout.flight_layout);
        host = screen.host;
        record(screen, 1, 3);
        record(screen, 2, 5);
        replay = new ReplayController(host);
    }

    ListView list(AlertDialog dialog) {
        return dialog.findViewById(R.id.trackListView);
    }

    void click(AlertDialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void replaysTheChosenRecordAndSeeksInIt() {
        AlertDialog dialog = replay.showPlaybackDialog();
        assertEquals(2, list(dialog).getAdapter().getCount());
        list(dialog).performItemClick(null, 0, 0); // newest first: the 5-sample track
        click(dialog, R.id.replayButton);
        assertFalse(dialog.isShowing());
        assertEquals(5, host.recorder.getNumTrack());
        assertTrue(host.calls.contains("drawFlightRecord"));

        replay.seekTo(3);
        assertEquals(3, host.recorder.getCurrent());
        assertTrue(host.calls.contains("drawTextFlight"));
        replay.seekTo(9); // past the end: refused, stays put
        assertEquals(3, host.recorder.getCurrent());
        replay.rewind();
        assertEquals(0, host.recorder.getCurrent());
    }

    @Test
    public void deletesExportsAndImportsRecords() throws Exception {
        AlertDialog dialog = replay.showPlaybackDialog();
        list(dialog).performItemClick(null, 1, 1);
        FlightRecorder.FlightRecord oldest = FlightRecorder.listTrack(screen).get(0);
        click(dialog, R.id.exportButton);
        assertTrue(host.calls.contains("exportTrack " + oldest.id + " " + oldest.t));

        File csv = new File(screen.getCacheDir(), "track.csv");
        assertTrue(FlightRecorder.exportTrack(screen, oldest.id, csv));
        click(dialog, R.id.deleteButton);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, FlightRecorder.listTrack(screen).size());
        assertEquals(1, list(dialog).getAdapter().getCount());

        host.pickedFile = csv.getPath();
        click(dialog, R.id.importButton);
        assertEquals(2, FlightRecorder.listTrack(screen).size());
        assertEquals(2, list(dialog).getAdapter().getCount());

        File bad = new File(screen.getCacheDir(), "bad.csv");
        Files.write(bad.toPath(), "not a track".getBytes());
        host.pickedFile = bad.getPath();
        click(dialog, R.id.importButton);
        assertEquals(List.of(screen.getString(R.string.importFailed)), host.toasts);
    }
}
