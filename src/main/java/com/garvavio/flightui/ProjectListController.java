/*
 * Drives the project list panel: it builds the panel, wires its buttons to project actions, and
 * keeps the loaded projects together with the index the panel reports as selected. Rename, delete,
 * export and open each look up the selected project and do nothing when there is none. Actions
 * that change stored projects reload the list afterwards, passing the id the panel should prefer:
 * the renamed project's id, or -1 after a delete or reset. Reset and delete first ask for
 * confirmation in a styled dialog.
 */
package com.garvavio.flightui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.garvavio.rockygs.CaptureProject;
import com.garvavio.rockygs.MissionPlan;

import java.util.ArrayList;
import java.util.List;

public final class ProjectListController {
    public final FlightUiHost host;
    public final Context context;
    public final MissionPlan mission;
    public final ProjectListPanel projectPanel;
    public final View rootView;

    /**
     * Replaced wholesale by reloadProjects; selectedIndex is an index into this list and is only
     * updated by the panel's callback.
     */
    public List<CaptureProject> projects;
    public int selectedIndex = -1;

    public ProjectListController(final FlightUiHost host) {
        this(host, null);
    }

    /**
     * basemap is null when built through the one-argument constructor; it is handed to the preview
     * view as is.
     */
    public ProjectListController(final FlightUiHost host, final CaptureMapFragment basemap) {
        this.host = host;
        context = host.activity();
        mission = host.mission();
        projectPanel = new ProjectListPanel(context, host.supportsMissionImport(), this::setSelectedIndex);
        rootView = projectPanel.getView();

        ((ProjectPreview) rootView.findViewById(R.id.project_preview)).setBasemap(basemap);
        rootView.findViewById(R.id.project_new).setOnClickListener(v -> newMissionAction(host, v));
        final View importButton = rootView.findViewById(R.id.project_import);
        // The import button may be absent from the panel layout, so it is wired only when found.
        if (importButton != null) importButton.setOnClickListener(v -> importClicked(host, v));
        rootView.findViewById(R.id.project_edit).setOnClickListener(this::onRenameClicked);
        rootView.findViewById(R.id.project_delete).setOnClickListener(this::onDeleteClicked);
        rootView.findViewById(R.id.reset_project).setOnClickListener(v -> confirmReset(host, v));
        rootView.findViewById(R.id.project_open).setOnClickListener(v -> openSelectedProject(host, v));
        rootView.findViewById(R.id.export_project).setOnClickListener(this::onExportClicked);
        rootView.findViewById(R.id.show_records).setOnClickListener(v -> showRecordsAction(host, v));

        // Loads the list once at construction, preferring the mission's current table id.
        reloadProjects(mission.getTableID());
    }

    public static void newMissionAction(final FlightUiHost host, final View view) {
        host.closePopup();
        host.newMission();
    }

    public static void showRecordsAction(final FlightUiHost host, final View view) {
        host.showRecords();
    }

    public final void importClicked(final FlightUiHost host, final View view) {
        // refreshProjects is passed as the completion callback so an imported mission appears in
        // the list.
        host.importMission(this::refreshProjects);
    }

    public final void refreshProjects() {
        reloadProjects(mission.getTableID());
    }

    public final void onRenameClicked(final View view) {
        showRenameDialog();
    }

    public final void onDeleteClicked(final View view) {
        showDeleteDialog();
    }

    public final void onExportClicked(final View view) {
        exportSelectedProject();
    }

    public final void setSelectedIndex(final int index) {
        selectedIndex = index;
    }

    public final void reloadProjects(final int preferredId) {
        projects = MissionPlan.listProject(context);
        // The cast requires listProject to return an ArrayList; any other List type throws
        // ClassCastException here.
        projectPanel.setProjects((ArrayList<CaptureProject>) projects, preferredId);
    }

    public final void confirmReset(final FlightUiHost host, final View view) {
        showConfirmDialog(R.string.reset_project_confirm, () -> resetProject(host));
    }

    public final void resetProject(final FlightUiHost host) {
        MissionPlan.clearProject(context);
        // Resets the mission around the host's current map centre, then the list is reloaded with
        // no preferred project and the routine redrawn.
        mission.reset(host.mapCenter(), 0, 0, 120.0f, 5.0f, 0.8f, 0.7f, 45.0f);
        reloadProjects(-1);
        host.drawRoutine(false);
    }

    public final void showRenameDialog() {
        final CaptureProject project = getSelectedProject();
        if (project == null) return;
        final EditText input = new EditText(context);
        input.setTextColor(context.getResources().getColor(R.color.dialog_text));
        input.setText(project.name);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_theme)
                .setMessage(R.string.rename_project_message)
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.rename_project, (d, which) -> applyRename(project, input, d, which))
                .show();
        // Styling runs after show(), on the dialog already displayed.
        PopupFormUtils.styleAlertDialog(host.activity(), dialog, false);
    }

    public final void applyRename(final CaptureProject project, final EditText input,
                             final DialogInterface dialogInterface, final int i) {
        MissionPlan.renameProject(context, project.id, input.getText().toString());
        // Passing the renamed project's id asks the panel to keep that project preferred after the
        // reload.
        reloadProjects(project.id);
    }

    public final void showDeleteDialog() {
        final CaptureProject project = getSelectedProject();
        if (project == null) return;
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_theme)
                .setMessage(context.getString(R.string.delete_project_message, project.name))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.delete_project, (d, which) -> deleteProject(project, d, which))
                .show();
        PopupFormUtils.styleAlertDialog(host.activity(), dialog, true);
    }

    public final void deleteProject(final CaptureProject project,
                               final DialogInterface dialogInterface, final int i) {
        MissionPlan.deleteProject(context, project.id);
        reloadProjects(-1);
    }

    public final CaptureProject getSelectedProject() {
        // Returns null for -1, the initial no-selection value, and for any index outside the
        // current list.
        if (selectedIndex < 0 || selectedIndex >= projects.size()) return null;
        return projects.get(selectedIndex);
    }

    public final void exportSelectedProject() {
        final CaptureProject project = getSelectedProject();
        if (project == null) return;
        // When exportPos(false) returns false, the host's buyFeature is called instead and nothing
        // is exported.
        if (!host.user().exportPos(false)) {
            host.buyFeature(23);
            return;
        }
        host.closePopup();
        host.exportProject(project.id, project.name, false);
    }

    public final void showConfirmDialog(final int messageRes, final Runnable action) {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_theme)
                .setMessage(messageRes)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.confirm,
                        (d, which) -> runAction(action, d, which))
                .show();
        PopupFormUtils.styleAlertDialog(host.activity(), dialog, true);
    }

    /**
     * Adapts the dialog click signature; dialog and which are ignored, and the action runs only on
     * confirmation.
     */
    public static void runAction(final Runnable action, final DialogInterface dialog, final int which) {
        action.run();
    }

    public final void openSelectedProject(final FlightUiHost host, final View view) {
        final CaptureProject project = getSelectedProject();
        if (project == null) return;
        // Reads the chosen project into the shared mission first, so the host preparation, route
        // selection and redraws that follow come after the mission holds it.
        mission.read(context, project.id);
        host.prepareOpenedProject();
        host.selectRoute(1);
        host.closePopup();
        final View mapView = host.activity().findViewById(R.id.mission_tab);
        // Clicks the mission tab when present to switch to it, before drawRoutine and drawDEM run.
        if (mapView != null) mapView.performClick();
        host.drawRoutine(true);
        host.drawDEM();
    }
}
