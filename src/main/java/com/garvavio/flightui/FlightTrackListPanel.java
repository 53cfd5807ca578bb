/*
 * Builds the flight-track browser: it loads saved records from FlightRecorder storage, lists them
 * by descending id, and keeps one selected index that drives button states, summary text and the
 * track preview. Every change to the list or the selection goes through updateSelection, which
 * must run after records changes so the controls match it. Replay, close and deletion are handed
 * to callbacks; the FlightUiHost constructor wires them to the host's recorder and playback.
 * Import and export are only reachable with a FlightUiHost.
 */
package com.garvavio.flightui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.garvavio.rockygs.FlightRecorder;

import common.TrackStats;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.IntConsumer;

public final class FlightTrackListPanel {
    private final ReplayController.ReplayHost host;
    private final View rootView;
    private final IntConsumer onReplay;
    private final IntConsumer onTrackDeleted;
    private final List<FlightRecorder.FlightRecord> records;
    private final FlightRecordAdapter adapter;
    private final ListView listView;
    /**
     * Position in records of the chosen row, or -1 when none; the buttons that need a track stay
     * disabled while it is -1.
     */
    private int selectedIndex = -1;

    public FlightTrackListPanel(FlightUiHost host) {
        // Default wiring: replay reads the track into the host's own recorder and redraws it,
        // close goes to the host, and deletion may stop current playback.
        this(host,
                replayId -> loadTrack(host, replayId),
                host::closeRecords,
                deletedId -> stopPlaybackIfCurrent(host, deletedId));
    }

    public FlightTrackListPanel(ReplayController.ReplayHost host,
                                IntConsumer onReplay,
                                Runnable onClose,
                                IntConsumer onTrackDeleted) {
        this.host = host;
        this.onReplay = onReplay;
        this.onTrackDeleted = onTrackDeleted;
        rootView = LayoutInflater.from(host.activity()).inflate(R.layout.flight_track_list, null);

        records = FlightRecorder.listTrack(host.activity());
        // Descending id order puts higher ids first; compareNewestFirst applies the same order
        // when the list is reloaded after an import.
        records.sort((lhs, rhs) -> Integer.compare(rhs.id, lhs.id));

        listView = rootView.findViewById(R.id.trackListView);
        adapter = new FlightRecordAdapter(host.activity(), records);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> this.onRowClick(parent, view, position, id));

        rootView.findViewById(R.id.replayButton).setOnClickListener(view -> replaySelected(onReplay, view));
        rootView.findViewById(R.id.deleteButton).setOnClickListener(this::onDeleteClicked);
        rootView.findViewById(R.id.clearAllButton).setOnClickListener(this::onClearAllClicked);
        rootView.findViewById(R.id.closeButton).setOnClickListener(view -> onClose.run());
        // The overflow menu mirrors the delete, clear-all and export buttons; its items carry the
        // button ids, so choosing one clicks the matching button.
        rootView.findViewById(R.id.moreButton).setOnClickListener(view -> showMoreMenu(host, view));

        // Import is only offered when the host is a full FlightUiHost.
        View importButton = rootView.findViewById(R.id.importButton);
        importButton.setVisibility(host instanceof FlightUiHost ? View.VISIBLE : View.GONE);
        // The listener is attached for every host, but the button is gone unless the host is a
        // FlightUiHost, so the cast in pickTrackToImport is only reached with one.
        importButton.setOnClickListener(view -> pickTrackToImport(host, view));
        rootView.findViewById(R.id.exportButton).setOnClickListener(view -> exportSelectedTrack(host, view));

        // Auto-select current track
        int defaultIndex = -1;
        // Selects the row whose id matches the recorder's currently loaded table; with no match
        // the panel opens with nothing selected.
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id == host.recorder().getCurrentTable()) {
                defaultIndex = i;
            }
        }
        updateSelection(defaultIndex);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Deletes every stored track, empties the in-memory list, and reports id 0, which the default
     * deletion callback treats as stopping whatever is playing.
     */
    public void clearAllTracks() {
        FlightRecorder.clearTrack(host.activity());
        records.clear();
        updateSelection(-1);
        onTrackDeleted.accept(0);
    }

    private static int compareNewestFirst(FlightRecorder.FlightRecord lhs, FlightRecorder.FlightRecord rhs) {
        return Integer.compare(rhs.id, lhs.id);
    }

    private void replaySelected(IntConsumer onReplay, View view) {
        if (selectedIndex < 0) {
            return;
        }
        onReplay.accept(records.get(selectedIndex).id);
    }

    private void onDeleteClicked(View view) {
        if (selectedIndex < 0) {
            return;
        }
        int id = records.get(selectedIndex).id;
        // The id is captured now, so confirming deletes the track that was selected when the
        // button was pressed.
        showConfirmDialog(R.string.confirmDeleteTrack, () -> deleteTrack(id));
    }

    private void onClearAllClicked(View view) {
        if (records.isEmpty()) {
            return;
        }
        showConfirmDialog(R.string.confirmClearAll, this::clearAllTracks);
    }

    private boolean onMenuItemSelected(MenuItem item) {
        // Menu item ids equal the button ids, so the lookup finds the real button and performClick
        // runs its listener, including its own selection checks.
        rootView.findViewById(item.getItemId()).performClick();
        return true;
    }

    private void onRowClick(AdapterView<?> parent, View view, int position, long id) {
        updateSelection(position);
    }

    /**
     * Central refresh after any change to records or the selection: sets the list check and
     * adapter highlight, enables buttons, shows the empty message, and fills the title, summary
     * and preview.
     */
    private void updateSelection(int index) {
        selectedIndex = index;
        listView.clearChoices();
        if (index >= 0) {
            listView.setItemChecked(index, true);
        }
        adapter.setSelected(index);

        boolean hasSelection = index >= 0;
        for (int id : new int[]{R.id.replayButton, R.id.deleteButton, R.id.exportButton}) {
            rootView.findViewById(id).setEnabled(hasSelection);
        }
        rootView.findViewById(R.id.clearAllButton).setEnabled(!records.isEmpty());
        rootView.findViewById(R.id.emptyMessage).setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);

        TextView titleView = rootView.findViewById(R.id.titleView);
        TextView detailView = rootView.findViewById(R.id.detailView);
        ProjectPreview previewView = rootView.findViewById(R.id.trackPreview);
        if (!hasSelection) {
            titleView.setText(R.string.noTrackSelected);
            detailView.setText("");
            previewView.showFlightTrack(Collections.emptyList());
            return;
        }

        FlightRecorder.FlightRecord record = records.get(index);
        titleView.setText(record.t);

        // A fresh recorder reads the selected track, so building the summary and preview leaves
        // the host recorder's loaded playback as it was.
        FlightRecorder rec = new FlightRecorder();
        rec.readTrack(host.activity(), record.id);
        TrackStats stats = new TrackStats(rec.getTrack(), record.during);
        // Whole seconds are split into h:m:s; for example 3725000 ms gives 3725 s, shown as
        // 01:02:05.
        long h = (stats.durationMillis / 1000) / 3600;
        long m = ((stats.durationMillis / 1000) / 60) % 60;
        long s = (stats.durationMillis / 1000) % 60;
        String time = String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s);
        // A non-finite distance, such as NaN, is shown as -- instead of a number.
        String distance = Double.isFinite(stats.distanceMeters)
                ? String.format(Locale.getDefault(), "%.1f m", stats.distanceMeters)
                : "--";
        detailView.setText(host.activity().getString(R.string.trackSummary, stats.pointCount, distance, time));

        previewView.showFlightTrack(rec.getTrack());
    }

    private void deleteTrack(int id) {
        // Removes the track from storage, then from the list by id, clears the selection and
        // passes that id to the deletion callback.
        FlightRecorder.deleteTrack(host.activity(), id);
        records.removeIf(record -> record.id == id);
        updateSelection(-1);
        onTrackDeleted.accept(id);
    }

    private void showConfirmDialog(int messageResId, Runnable onConfirm) {
        Dialog dialog = new AlertDialog.Builder(host.activity(), R.style.alertTheme)
                .setMessage(messageResId)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.yes, (confirmedDialog, which) -> runFromDialog(onConfirm, confirmedDialog, which))
                .create();
        dialog.show();
        // Styling follows show() because an AlertDialog builds its button views only when it is
        // shown.
        PopupFormUtils.styleAlertDialog(host.activity(), dialog, true);
    }

    private static void runFromDialog(Runnable onConfirm, DialogInterface dialog, int which) {
        onConfirm.run();
    }

    private void showMoreMenu(ReplayController.ReplayHost host, View anchor) {
        PopupMenu popup = new PopupMenu(new ContextThemeWrapper(host.activity(), R.style.popupTheme), anchor);
        // Enabled states copy the ones updateSelection gives the matching buttons; export is only
        // offered to a FlightUiHost.
        popup.getMenu().add(0, R.id.deleteButton, 0, R.string.deleteLabel).setEnabled(selectedIndex >= 0);
        popup.getMenu().add(0, R.id.clearAllButton, 1, R.string.clearAllLabel).setEnabled(!records.isEmpty());
        if (host instanceof FlightUiHost) {
            popup.getMenu().add(0, R.id.exportButton, 2, R.string.exportLabel).setEnabled(selectedIndex >= 0);
        }
        popup.setOnMenuItemClickListener(this::onMenuItemSelected);
        popup.show();
    }

    private void exportSelectedTrack(ReplayController.ReplayHost host, View view) {
        if (selectedIndex < 0 || !(host instanceof FlightUiHost)) {
            return;
        }
        ((FlightUiHost) host).exportTrack(records.get(selectedIndex).id, records.get(selectedIndex).t);
    }

    private void pickTrackToImport(ReplayController.ReplayHost host, View view) {
        ((FlightUiHost) host).pickTrack(this::importTrackFile);
    }

    /**
     * Called by the host's file picker with the chosen path; a null path leaves the list
     * unchanged.
     */
    private void importTrackFile(String path) {
        if (path == null) {
            return;
        }
        // On success the list is reloaded from storage and re-sorted rather than appended to, and
        // the selection is cleared; on failure only a toast is shown.
        if (FlightRecorder.importTrack(host.activity(), path)) {
            records.clear();
            records.addAll(FlightRecorder.listTrack(host.activity()));
            records.sort(FlightTrackListPanel::compareNewestFirst);
            updateSelection(-1);
        } else {
            host.showToast(host.activity().getString(R.string.importFailed));
        }
    }

    private static void loadTrack(FlightUiHost host, int replayId) {
        host.recorder().readTrack(host.activity(), replayId);
        host.drawFlightRecord();
    }

    private static void stopPlaybackIfCurrent(FlightUiHost host, int deletedId) {
        // Id 0 comes from clearAllTracks and always stops playback; otherwise playback stops only
        // when the deleted id is the recorder's current table.
        if (deletedId == 0 || deletedId == host.recorder().getCurrentTable()) {
            host.recorder().stop();
            host.recorder().clearPlayback();
            host.refreshReplay();
        }
    }
}
