/*
 * Tests for the project panel, driven through a real capture screen under Robolectric. Before each
 * test, open() builds a PilotScreen, saves two plans under different names through the
 * application's shared MissionPlan, and taps the project button so the panel's popup shows. The
 * helpers read that popup: names() reads the saved projects back from storage, while list() and
 * select() work on the panel's adapter. Several tests check both, so what is stored and what is
 * listed are asserted separately. After each test, close() tears the screen down.
 */
package com.garvavio.flightui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.garvavio.rockygs.CaptureProject;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.RockyLatLng;
import com.garvavio.rockypilot.CaptureApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The MAVLink screen's project panel (its user centre): list, preview, open, rename, delete, reset, export, overflow menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CaptureApplication.class)
public class ProjectListTest {
    PilotScreen screen;
    MissionPlan plan;
    View panel;

    @Before
    public void open() {
        screen = new PilotScreen();
        // The application's shared plan: saving it twice makes two stored projects, and opening a
        // project loads back into this same object.
        plan = CaptureApplication.getMissionPlan();
        RockyLatLng centre = new RockyLatLng(31.09828, 121.56310);
        // The 120 here (South field gets 100) is what the opening test reads back as flight
        // height, so it tells which project was loaded.
        plan.reset(centre, 0, 0, 120, 5, 0.8f, 0.7f, 45);
        plan.save(screen.activity, "North field");
        plan.reset(centre, 0, 1, 100, 5, 0.8f, 0.7f, 45);
        plan.save(screen.activity, "South field");
        screen.activity.projectFab.performClick();
        // The popup is shown through posted work, so the looper must drain before its content view
        // exists.
        PilotScreen.idle();
        // Kept as a field so the helpers still reach the panel's views after the popup field is
        // nulled on opening a project.
        panel = screen.activity.userCenterPopup.getContentView();
    }

    @After
    public void close() {
        screen.close();
    }

    List<String> names() {
        List<String> names = new ArrayList<>();
        // Reads straight from storage, not the adapter, so renames and deletes are checked as
        // persisted.
        for (CaptureProject p : MissionPlan.listProject(screen.activity)) names.add(p.name);
        return names;
    }

    ListView list() {
        return panel.findViewById(R.id.project_list);
    }

    CaptureProject select(String name) {
        for (int i = 0; i < list().getAdapter().getCount(); i++) {
            CaptureProject project = (CaptureProject) list().getAdapter().getItem(i);
            if (project.name.equals(name)) {
                // A null view is passed: only the position and id reach the panel's item listener.
                list().performItemClick(null, i, i);
                return project;
            }
        }
        throw new AssertionError(name);
    }

    void click(int id) {
        panel.findViewById(id).performClick();
        // Drains the looper so dialogs and popups the click posts exist before the test looks for
        // them.
        PilotScreen.idle();
    }

    @Test
    public void listsProjectsPreviewsTheSelectedOneAndOpensIt() {
        // Two entries, from the two saves in open().
        assertEquals(2, list().getAdapter().getCount());
        // the open mission (the last saved) is preselected
        assertEquals("South field", ((TextView) panel.findViewById(R.id.project_name)).getText().toString());
        CaptureProject north = select("North field");
        assertEquals("North field", ((TextView) panel.findViewById(R.id.project_name)).getText().toString());
        // A non-empty preview shows the selected project's geometry was loaded, not just its name.
        assertFalse(((ProjectPreview) panel.findViewById(R.id.project_preview)).points.isEmpty());

        click(R.id.project_open);
        // Opening copies the selected project into the shared plan: its id, mode 0 and the 120
        // height of North field. The popup is then dismissed and its field cleared.
        assertEquals(north.id, plan.getTableID());
        assertEquals(0, plan.getMissionMode());
        assertEquals(120, plan.getFlightHeight(), 1e-6);
        assertNull(screen.activity.userCenterPopup);
    }

    @Test
    public void renamesAndDeletesTheSelectedProject() {
        select("North field");
        click(R.id.project_edit);
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        // The rename dialog's whole content view is the EditText, prefilled with the current name.
        EditText input = (EditText) shadowOf(rename).getView();
        assertEquals("North field", input.getText().toString());
        input.setText("East field");
        PilotScreen.confirmLatest();
        assertTrue(names().contains("East field"));
        assertFalse(names().contains("North field"));

        select("East field");
        click(R.id.project_delete);
        // Deleting asks first; the confirm removes the project from both storage and the list.
        PilotScreen.confirmLatest();
        assertEquals(List.of("South field"), names());
        assertEquals(1, list().getAdapter().getCount());
    }

    @Test
    public void overflowMenuEditRenamesTheSelectedProjectAndCopyStaysDisabled() {
        select("North field");
        click(R.id.project_menu);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The copy item exists in the menu but is disabled.
        assertFalse(menu.getMenu().findItem(R.id.project_copy).isEnabled());
        // Fires the menu's own handler for the edit item, as a tap would, so it opens the same
        // rename dialog as the edit button.
        menu.getMenu().performIdentifierAction(R.id.project_edit, 0);
        PilotScreen.idle();
        EditText input = (EditText) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView();
        assertEquals("North field", input.getText().toString());
    }

    @Test
    public void resetClearsEveryProjectAfterConfirming() {
        // Reset also asks first; the confirm clears every stored project and empties the list.
        click(R.id.reset_project);
        PilotScreen.confirmLatest();
        assertTrue(names().isEmpty());
        assertEquals(0, list().getAdapter().getCount());
    }

    @Test
    public void exportWithoutTheExportRightOpensNoChooser() {
        select("South field");
        // Remembered so that "no chooser opened" becomes a same-instance check on the latest
        // dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        click(R.id.export_project);
        // the purchase the panel turns to has no price from the licence stand-in: nothing opens
        assertSame(before, ShadowDialog.getLatestDialog());
        // The panel also stays open.
        assertTrue(screen.activity.userCenterPopup.isShowing());
    }
}
