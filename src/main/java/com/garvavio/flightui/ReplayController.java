/*
 * Coordinates replay of recorded flight tracks. It wires the picker, play and rewind buttons and
 * the seek bar, drives FlightRecorder playback, and keeps the replay controls and summary text in
 * step with the recorder. All UI access goes through ReplayHost. Progress callbacks from the
 * recorder are posted to the UI thread and tagged with a generation number, so stopPlayback makes
 * any callback still in flight a no-op. The constructor looks up its views in the host activity,
 * so that activity's layout must already be set.
 */
package com.garvavio.flightui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garvavio.rockygs.FlightRecorder;

import common.TrackStats;

import java.util.Locale;
import java.util.function.Supplier;

/** Owns replay mode UI state, sequential track navigation, and playback callbacks. */
public final class ReplayController {
    /** Minimal host dependencies required by the replay subsystem. */
    public interface ReplayHost {
        Activity activity();

        FlightRecorder recorder();

        void drawFlightRecord();

        void refreshReplay();

        void enterReplay();

        void leaveReplay();

        void closePopup();

        void showToast(String message);
    }

    private final ReplayHost host;
    private final Supplier<CaptureMapFragment> basemapSupplier;
    private final FlightRecorder recorder;
    private AlertDialog popup;
    /**
     * True from togglePlay until stopPlayback runs or the last sample's callback arrives. Checks
     * also consult recorder.isPlaying() because the two flags can disagree.
     */
    private boolean playing;
    /**
     * Incremented on every start and every stop. A progress callback carrying an older value is
     * dropped.
     */
    private int playGeneration;
    /**
     * Remembers whether playback was running when a seek drag began, so it can resume when the
     * drag ends.
     */
    private boolean seeking;
    /**
     * currentTable and trackCount are the cache key for trackStats. Setting currentTable to -1
     * forces a rebuild on the next refreshUi that has a track.
     */
    private int currentTable = -1;
    private int trackCount = -1;
    private TrackStats trackStats;

    public ReplayController(ReplayHost host) {
        // The default supplier returns null, so the picker preview gets no basemap.
        this(host, ReplayController::defaultBasemap);
    }

    public ReplayController(ReplayHost host, Supplier<CaptureMapFragment> basemapSupplier) {
        this.host = host;
        this.basemapSupplier = basemapSupplier;
        this.recorder = host.recorder();

        final View replayPanel = host.activity().findViewById(R.id.Wa);
        // Stores the controller as the replay panel's tag, so code holding that view can reach it.
        replayPanel.setTag(this);

        final View.OnClickListener popupListener = this::onPopupButtonClick;
        final View popupButton = host.activity().findViewById(R.id.B7);
        popupButton.setOnClickListener(popupListener);

        final View.OnClickListener playListener = this::onPlayButtonClick;
        final View playButton = host.activity().findViewById(R.id.z7);
        playButton.setOnClickListener(playListener);

        final View.OnClickListener rewindListener = this::onRewindButtonClick;
        final View rewindButton = host.activity().findViewById(R.id.C7);
        rewindButton.setOnClickListener(rewindListener);

        final SeekBar seekBar = (SeekBar) host.activity().findViewById(R.id.A7);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // Captures the playback state before stopPlayback clears it.
                seeking = playing || recorder.isPlaying();
                stopPlayback();
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                final boolean resumePlayback = seeking;
                seeking = false;
                // Resumes only if the drag started during playback, the screen is still in replay
                // mode and the position is not the last sample. For example, with 10 samples,
                // releasing at index 9 does not restart playback.
                if (resumePlayback && FlightScreen.currentMode(host.activity()) == FlightScreen.Mode.REPLAY
                        && recorder.getCurrent() < recorder.getNumTrack() - 1)
                    togglePlay();
            }
        });

        refreshUi();
    }

    /**
     * Stops playback and leaves replay-only UI when navigation moves away from
     * replay mode, and prepares replay UI when navigation enters it.
     */
    public void onModeChanged(FlightScreen.Mode previousMode, FlightScreen.Mode newMode) {
        // When the previous and new modes are both REPLAY, both branches run, and the replay UI is
        // torn down and then rebuilt.
        if (previousMode == FlightScreen.Mode.REPLAY) {
            stopPlayback();
            if (popup != null)
                popup.dismiss();
            host.leaveReplay();
        }
        if (newMode == FlightScreen.Mode.REPLAY) {
            host.closePopup();
            host.enterReplay();
            host.refreshReplay();
            refreshUi();
        }
    }

    /**
     * Stops recorder playback and advances the playback generation so stale
     * callbacks are ignored.
     */
    public void stopPlayback() {
        // The generation is bumped first so that progress callbacks already queued for the UI
        // thread see a stale value and do nothing.
        playGeneration++;
        recorder.stop();
        playing = false;
        refreshUi();
    }

    /** Refreshes playback controls and replay summary text from recorder state. */
    public void refreshUi() {
        final boolean hasReplay = recorder.getNumTrack() > 0;
        final SeekBar seekBar = host.activity().findViewById(R.id.A7);
        // The seek range ends at the last sample index but is at least 1, so the bar has a range
        // with 0 or 1 samples. With 5 samples the max is 4. The bar is enabled only with 2 or more
        // samples.
        seekBar.setMax(Math.max(1, recorder.getNumTrack() - 1));
        seekBar.setProgress(hasReplay ? recorder.getCurrent() : 0);
        seekBar.setEnabled(recorder.getNumTrack() > 1);
        final ImageButton play = host.activity().findViewById(R.id.z7);
        play.setImageResource(playing ? R.drawable.d_ic_pause_circle_24px : R.drawable.d_ic_play_circle_24px);
        play.setContentDescription(host.activity().getString(playing ? R.string.f7 : R.string.g7));
        play.setEnabled(hasReplay);
        host.activity().findViewById(R.id.C7).setEnabled(hasReplay);

        final TextView header = host.activity().findViewById(R.id.y7);
        if (!hasReplay) {
            final TextView time = host.activity().findViewById(R.id.E7);
            time.setText("-- / --");
            header.setText(R.string.a7);

            // The individual value fields are reset only while the screen is in replay mode.
            if (FlightScreen.currentMode(host.activity()) == FlightScreen.Mode.REPLAY) {
                for (int id : new int[]{
                        R.id.m9,
                        R.id.R8,
                        R.id.q9,
                        R.id.ra,
                        R.id.k9,
                        R.id.W9,
                        R.id.H8
                }) {
                    final TextView value = host.activity().findViewById(id);
                    value.setText("--");
                }
                FlightScreen.setReplayIndices(host.activity(), -1, -1);
            }

            return;
        }

        // TrackStats is built from the whole track, so it is rebuilt only when the loaded table or
        // the sample count changes. loadTrack and onTrackDeleted reset currentTable to force a
        // rebuild.
        if (currentTable != recorder.getCurrentTable() || trackCount != recorder.getNumTrack()) {
            trackStats = new TrackStats(
                    recorder.getTrack(),
                    recorder.getCurrentRecord().during);
            currentTable = recorder.getCurrentTable();
            trackCount = recorder.getNumTrack();
        }

        final FlightRecorder.FlightStatus status = recorder.getFlightStatus();
        // Elapsed time runs from the first sample's time to the current status time. A negative
        // result is shown as --, and a positive one is capped at the track duration.
        final long elapsedMilliseconds = TrackStats.elapsedMillis(
                ((FlightRecorder.FlightStatus) recorder.getTrack().get(0)).t,
                status == null ? null : status.t);
        final TextView time = host.activity().findViewById(R.id.E7);
        // Example: an elapsed time of 75000 ms on a 3600000 ms track shows 00:01:15 / 01:00:00.
        time.setText(
                (elapsedMilliseconds < 0 ? "--" : formatDuration(
                        Math.min(elapsedMilliseconds, trackStats.durationMillis))) + " / "
                        + formatDuration(trackStats.durationMillis));

        final String distanceText = Double.isFinite(trackStats.distanceMeters)
                ? String.format(Locale.getDefault(), "%.1f m", trackStats.distanceMeters)
                : "--";
        header.setText(host.activity().getString(
                R.string.c7,
                recorder.getCurrentRecord().t,
                trackStats.pointCount,
                distanceText,
                formatDuration(trackStats.durationMillis),
                status == null || status.t == null
                        ? "--"
                        : status.t.replaceFirst("(\\d{4}):(\\d{2}):(\\d{2}):", "$1-$2-$3 ")));
    }

    /** Seeks playback to a selected index, stopping active playback first. */
    public void seekTo(int position) {
        if (playing || recorder.isPlaying())
            stopPlayback();
        // If the recorder rejects the index, the replay view and controls are left as they are.
        if (!recorder.setCurrent(position))
            return;
        host.refreshReplay();
        refreshUi();
    }

    /** Opens the replay track picker. */
    public AlertDialog showPlaybackDialog() {
        // Forces replay mode, stops playback and closes any earlier picker, so only one picker is
        // tracked in popup.
        FlightScreen.applyMode(host.activity(), FlightScreen.Mode.REPLAY);
        stopPlayback();
        if (popup != null)
            popup.dismiss();

        final FlightTrackListPanel panel = new FlightTrackListPanel(
                host,
                this::onPopupSelect,
                this::onPopupCancel,
                this::onTrackDeleted);
        final ProjectPreview preview = panel.getRootView().findViewById(R.id.trackPreview);
        preview.setBasemap(basemapSupplier.get());

        popup = new AlertDialog.Builder(host.activity(), R.style.RockyDialog)
                .setView(panel.getRootView())
                .create();
        // Clears popup when the picker it holds is dismissed, so the field is non-null only while
        // a picker is showing.
        popup.setOnDismissListener(this::onDialogDismissed);
        popup.show();
        PopupFormUtils.styleDialogAsPanel(host.activity(), popup);
        return popup;
    }

    /** Stops playback, returns to the first sample, and refreshes the replay. */
    public void rewind() {
        stopPlayback();
        // The result of setCurrent is ignored here, and the view is refreshed anyway.
        recorder.setCurrent(0);
        host.refreshReplay();
        refreshUi();
    }

    /** Starts sequential playback animation or stops an active playback session. */
    public void togglePlay() {
        if (playing || recorder.isPlaying()) {
            stopPlayback();
            return;
        }

        // With no track loaded there is nothing to play, so playing stays false and the generation
        // is not advanced.
        if (recorder.getNumTrack() == 0)
            return;

        // This run's generation is bound into the callback, so its callbacks stop counting once
        // stopPlayback or a new run increments the counter.
        final int generation = ++playGeneration;
        playing = true;
        // The recorder's callback goes through postPlaybackProgress, so the UI update always runs
        // on the UI thread.
        recorder.play(current -> postPlaybackProgress(generation, current));
        refreshUi();
    }

    private void onPopupButtonClick(View v) {
        showPlaybackDialog();
    }

    private void onPlayButtonClick(View v) {
        togglePlay();
    }

    private void onRewindButtonClick(View v) {
        rewind();
    }

    private void onPopupSelect(int position) {
        loadTrack(position);
        if (popup != null)
            popup.dismiss();
    }

    private void onPopupCancel() {
        if (popup != null)
            popup.dismiss();
    }

    private void onTrackDeleted(int table) {
        // Deleting table 0 or the loaded table clears playback, and resetting currentTable forces
        // the stats to be recomputed.
        if (table == 0 || table == recorder.getCurrentTable()) {
            recorder.clearPlayback();
            currentTable = -1;
            host.refreshReplay();
            refreshUi();
        }
    }

    private void onDialogDismissed(DialogInterface dialog) {
        // Compares identity so that dismissing an older picker cannot clear the field for a newer
        // one.
        if (dialog == popup)
            popup = null;
    }

    private void onPlaybackProgress(int generation, int current) {
        // Drops callbacks from a stopped or superseded run and any that arrive after the screen
        // has left replay mode.
        if (generation != playGeneration
                || FlightScreen.currentMode(host.activity()) != FlightScreen.Mode.REPLAY)
            return;

        // Reaching the last index ends playback, so the button switches back to play. For example,
        // with 20 samples this happens at index 19.
        if (current == recorder.getNumTrack() - 1)
            playing = false;
        host.refreshReplay();
        refreshUi();
    }

    private void postPlaybackProgress(int generation, int current) {
        host.activity().runOnUiThread(() -> onPlaybackProgress(generation, current));
    }

    private static CaptureMapFragment defaultBasemap() {
        // Default supplier: replay renders without a basemap.
        return null;
    }

    /** Loads one replay track and refreshes all replay-dependent views. */
    public void loadTrack(int table) {
        stopPlayback();
        recorder.readTrack(host.activity(), table);
        // Forces the cached stats to be rebuilt for the newly read track.
        currentTable = -1;
        // An empty track shows a toast, but the record is still drawn and the UI refreshed, which
        // puts the controls into their disabled state.
        if (recorder.getNumTrack() == 0)
            host.showToast(host.activity().getString(R.string.b7));
        host.drawFlightRecord();
        refreshUi();
    }

    private static String formatDuration(long milliseconds) {
        // Whole seconds are split into hours, minutes and seconds, and hours are not wrapped. For
        // example, 3725000 ms gives 3725 s, which formats as 01:02:05.
        final long seconds = milliseconds / 1000;
        return String.format(
                Locale.getDefault(),
                "%02d:%02d:%02d",
                seconds / 3600,
                seconds / 60 % 60,
                seconds % 60);
    }
}
