/*
 * Robolectric tests of the flight records dialog that the project button's popup opens. Before
 * each test, two finished records are written to storage, one with 3 samples for project 1 and one
 * with 5 samples for project 2, and then the dialog is opened through the popup's records entry.
 * Each test works on the shared dialog and on the host's recorder, which is the one a replay loads
 * into. One test replays a chosen record and seeks in it; the other exports a record, deletes it,
 * imports it back and then fails on an unreadable file.
 */
package com.garvavio.flightui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.SeekBar;

import com.garvavio.rockygs.FlightRecorder;
import com.garvavio.rockypilot.CaptureApplication;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Flight records as the MAVLink screen's project panel opens them: list, replay, seek, delete, import, export. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CaptureApplication.class)
public class FlightRecordsTest {
    PilotScreen screen;
    FlightRecorder recorder;
    AlertDialog records;

    /**
     * Writes one complete record for the project. The first sample starts at the given point, and
     * each later sample moves latitude by 0.001 and altitude by one metre from 50, so that with 3
     * samples the altitudes are 50, 51 and 52. The remaining readings stay the same for every
     * sample.
     */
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
        screen = new PilotScreen();
        record(screen.activity, 1, 3);
        // The 5-sample record is written last, which is why the dialog lists it first.
        record(screen.activity, 2, 5);
        // The local recorders in record only write files; replay and seeking act on this one from
        // the host.
        recorder = screen.host.recorder();
        screen.activity.projectFab.performClick();
        // Runs the main looper so that the popup exists before its content view is searched.
        PilotScreen.idle();
        screen.activity.userCenterPopup.getContentView().findViewById(R.id.show_records).performClick();
        PilotScreen.idle();
        // The records dialog is whichever dialog opened most recently, so nothing else may open a
        // dialog between the click and this line.
        records = (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @After
    public void close() {
        screen.close();
    }

    /**
     * The list is looked up again on every call, so counts read after a delete or an import show
     * the refreshed adapter.
     */
    ListView list() {
        return records.findViewById(R.id.trackListView);
    }

    /**
     * Idles after the click so that work the handler posted has finished before the assertions
     * run.
     */
    void click(int id) {
        records.findViewById(id).performClick();
        PilotScreen.idle();
    }

    @Test
    public void replaysTheChosenRecordAndSeeksInIt() {
        assertEquals(2, list().getAdapter().getCount());
        list().performItemClick(null, 0, 0); // newest first: the 5-sample track
        click(R.id.replayButton);
        // Replay closes the dialog.
        assertFalse(records.isShowing());
        // The track that was loaded has the 5 samples of the record chosen above.
        assertEquals(5, recorder.getNumTrack());

        SeekBar seek = screen.activity.findViewById(R.id.A7);
        // Calls the listener directly with fromUser set to true, as a user drag would.
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 3, true);
        assertEquals(3, recorder.getCurrent());
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 9, true); // past the end: stays put
        assertEquals(3, recorder.getCurrent());
        // A click on this view puts the position back to 0.
        screen.activity.findViewById(R.id.C7).performClick();
        assertEquals(0, recorder.getCurrent());

        // the replay panel lies over the map: a tap where its play button shows starts the playback
        PilotScreen.tap(screen.activity.findViewById(R.id.z7));
        assertTrue(recorder.isPlaying());
        // Stops the playback that the tap started before the screen is torn down.
        recorder.stop();
    }

    @Test
    public void exportsDeletesAndImportsRecords() throws Exception {
        // Position 1 is the older 3-sample record, and the test takes listTrack's first entry to
        // be that same record.
        list().performItemClick(null, 1, 1);
        FlightRecorder.FlightRecord oldest = FlightRecorder.listTrack(screen.activity).get(0);
        File folder = PilotScreen.external("exports");
        folder.mkdirs();
        click(R.id.exportButton);
        PilotScreen.chooseFolder("exports");
        // The expected name strips hyphens, whitespace and colons from the record's time t, so a t
        // of "a-b c:d" gives flightrecord_abcd.txt.
        File exported = new File(folder, "flightrecord_" + oldest.t.replaceAll("-|\\s|:", "") + ".txt");
        assertTrue(exported.length() > 0);

        click(R.id.deleteButton);
        // Deleting needs a confirmation; after it, both storage and the dialog's list hold one
        // record.
        PilotScreen.confirmLatest();
        assertEquals(1, FlightRecorder.listTrack(screen.activity).size());
        assertEquals(1, list().getAdapter().getCount());

        click(R.id.importButton);
        // The import chooser goes into the folder first and then picks the exported file, which
        // restores the count to 2.
        PilotScreen.choose("exports");
        PilotScreen.choose(exported.getName());
        assertEquals(2, FlightRecorder.listTrack(screen.activity).size());
        assertEquals(2, list().getAdapter().getCount());

        // The file's content is not a track, so the import shows the importFailed message.
        Files.write(PilotScreen.external("bad.txt").toPath(), "not a track".getBytes());
        click(R.id.importButton);
        PilotScreen.choose("bad.txt");
        assertEquals(screen.activity.getString(R.string.importFailed), PilotScreen.latestToast());
    }
}
