/*
 * Builds a panel holding a list of CaptureProject items and a detail area for the selected one.
 * selectProject keeps the list check mark, adapter highlight, name, detail, preview and action
 * buttons in step. The constructor inflates the layout, sends list taps to selectProject and ends
 * with selectProject(-1), so the listener is already called once during construction. setProjects
 * replaces the list and reselects by project id, and the overflow menu mirrors the action buttons,
 * forwarding a chosen item as a click on the view with the same id.
 */
package com.garvavio.flightui;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.garvavio.rockygs.CaptureProject;

import java.util.ArrayList;
import java.util.List;

/** Project list with a preview of the selected project. */
public final class ProjectListPanel {
    /**
     * Called at the end of every selectProject with the position passed in, including -1 and
     * out-of-range values.
     */
    public interface ProjectSelectionListener {
        void onProjectSelected(int position);
    }

    public final View root;
    public final ProjectSelectionListener listener;
    public final ListView listView;
    public final ProjectListAdapter adapter;
    /**
     * Backing list shared with the adapter; setProjects clears and refills this same instance.
     */
    public final List<CaptureProject> projects = new ArrayList<>();

    public ProjectListPanel(Context context, boolean selectionActions,
                     ProjectSelectionListener listener) {
        this.listener = listener;
        root = LayoutInflater.from(context).inflate(R.layout.panel_project_list, null);
        // Without selection actions, the select button and its divider are removed from their
        // parent, so later lookups of those ids find nothing.
        if (!selectionActions) {
            ViewGroup parent = (ViewGroup) root.findViewById(R.id.project_select).getParent();
            parent.removeView(root.findViewById(R.id.project_select));
            parent.removeView(root.findViewById(R.id.project_select_divider));
        }
        listView = root.findViewById(R.id.project_list);
        adapter = new ProjectListAdapter(context, projects);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> selectProject(position));
        root.findViewById(R.id.project_menu).setOnClickListener(view -> showOverflowMenu(context, view));
        // No copy action: MissionPlan has no way to copy a stored project (see README).
        root.findViewById(R.id.project_copy).setEnabled(false);
        selectProject(-1);
    }

    public View getView() {
        return root;
    }

    public void setProjects(List<CaptureProject> values, int currentProjectId) {
        projects.clear();
        projects.addAll(values);
        int position = -1;
        // Takes the first match. A currentProjectId of 0 or less never matches, so the panel shows
        // no selection; with ids [3, 7] and currentProjectId 7, position becomes 1.
        for (int i = 0; i < projects.size(); i++) {
            if (currentProjectId > 0 && projects.get(i).id == currentProjectId) {
                position = i;
                break;
            }
        }
        selectProject(position);
    }

    /**
     * Any out-of-range position, including -1, means no selection: placeholder name, empty detail,
     * preview loaded with -1 and the three actions disabled. The adapter and listener still get the
     * raw position.
     */
    public final void selectProject(int position) {
        // Clearing first drops the previous check when the new position is out of range.
        listView.clearChoices();
        if (position >= 0 && position < projects.size()) {
            listView.setItemChecked(position, true);
        }
        adapter.setSelected(position);
        CaptureProject project = position >= 0 && position < projects.size()
                ? projects.get(position)
                : null;
        ((TextView) root.findViewById(R.id.project_name)).setText(project == null
                ? root.getContext().getString(R.string.no_project_selected)
                : project.name);
        ((TextView) root.findViewById(R.id.project_detail)).setText(project == null ? "" : project.t);
        ((ProjectPreview) root.findViewById(R.id.project_preview)).loadProject(project == null ? -1 : project.id);
        // The empty-list hint depends only on the list size, not on the selection.
        root.findViewById(R.id.project_list_empty).setVisibility(projects.isEmpty() ? View.VISIBLE : View.GONE);
        int[] actions = new int[] {R.id.project_open, R.id.project_edit, R.id.project_delete};
        for (int id : actions) {
            root.findViewById(id).setEnabled(project != null);
        }
        listener.onProjectSelected(position);
    }

    public final void showOverflowMenu(Context context, View anchor) {
        PopupMenu menu = new PopupMenu(new ContextThemeWrapper(context, R.style.AppPopupMenuTheme), anchor);
        // Each menu item uses the id of a view in the panel and copies that view's enabled state
        // when the menu opens, so disabled buttons appear as disabled items.
        int[] ids = new int[] {R.id.project_edit, R.id.project_copy, R.id.project_new, R.id.project_delete, R.id.project_import};
        int[] labels = new int[] {R.string.edit_project, R.string.copy_project, R.string.new_project, R.string.delete, R.string.import_project};
        for (int i = 0; i < ids.length; i++) {
            menu.getMenu().add(Menu.NONE, ids[i], i, labels[i])
                    .setEnabled(root.findViewById(ids[i]).isEnabled());
        }
        menu.setOnMenuItemClickListener(this::onMenuItemSelected);
        menu.show();
    }

    /**
     * Forwards the chosen item as a click on the view with the same id and always reports the
     * event as handled.
     */
    public final boolean onMenuItemSelected(MenuItem item) {
        root.findViewById(item.getItemId()).performClick();
        return true;
    }
}
