package com.garvavio.flightui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garvavio.rockygs.CaptureProject;
import com.garvavio.rockygs.MissionPlan;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The project panel (the screens' user centre): list, preview, open, rename, delete, reset, export. */
@RunWith(RobolectricTestRunner.class)
public class ProjectListTest {
    TestFlightHost.Screen screen;
    TestFlightHost host;
    ProjectListController controller;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(TestFlightHost.Screen.class).setup().get();
        host = screen.host;
        host.mission.reset(host.mapCenter, 0, 0, 120, 5, 0.8f, 0.7f, 45);
        host.mission.save(screen, "North field");
        host.mission.reset(host.mapCenter, 0, 1, 100, 5, 0.8f, 0.7f, 45);
        host.mission.save(screen, "South field");
        controller = new ProjectListController(host);
        screen.setContentView(controller.rootView);
    }

    List<String> names() {
        List<String> names = new ArrayList<>();
        for (CaptureProject p : MissionPlan.listProject(screen)) names.add(p.name);
        return names;
    }

    void select(String name) {
        ListView list = controller.rootView.findViewById(R.id.project_list);
        for (int i = 0; i < controller.projects.size(); i++) {
            if (controller.projects.get(i).name.equals(name)) list.performItemClick(null, i, i);
        }
    }

    void click(int id) {
        controller.rootView.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    AlertDialog confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void listsProjectsAndPreviewsTheSelectedOne() {
        assertEquals(2, ((ListView) controller.rootView.findViewById(R.id.project_list)).getAdapter().getCount());
        // the open mission (the last saved) is preselected
        assertEquals("South field", ((TextView) controller.rootView.findViewById(R.id.project_name)).getText().toString());
        select("North field");
        assertEquals("North field", ((TextView) controller.rootView.findViewById(R.id.project_name)).getText().toString());
        ProjectPreview preview = controller.rootView.findViewById(R.id.project_preview);
        assertFalse(preview.points.isEmpty());
        assertTrue(controller.rootView.findViewById(R.id.project_open).isEnabled());
    }

    @Test
    public void opensTheSelectedProjectIntoTheMission() {
        select("North field");
        int id = controller.getSelectedProject().id;
        click(R.id.open_project);
        assertEquals(id, host.mission.getTableID());
        assertEquals(0, host.mission.getMissionMode());
        assertTrue(host.calls.containsAll(List.of("prepareOpenedProject", "selectRoute 1", "closePopup", "drawRoutine", "drawDEM")));
    }

    @Test
    public void renamesAndDeletesTheSelectedProject() {
        select("North field");
        click(R.id.rename_project);
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = (EditText) shadowOf(rename).getView();
        assertEquals("North field", input.getText().toString());
        input.setText("East field");
        confirm();
        assertTrue(names().contains("East field"));
        assertFalse(names().contains("North field"));

        select("East field");
        click(R.id.delete_project);
        confirm();
        assertEquals(List.of("South field"), names());
        assertEquals(1, controller.projects.size());
    }

    @Test
    public void resetClearsEveryProjectAfterConfirming() {
        click(R.id.reset_project);
        confirm();
        assertTrue(names().isEmpty());
        assertNull(controller.getSelectedProject());
        assertTrue(host.calls.contains("drawRoutine"));
    }

    @Test
    public void exportWithoutTheExportRightGoesToPurchase() {
        select("South field");
        click(R.id.export_project);
        assertTrue(host.calls.contains("buyFeature 23"));
        assertFalse(host.calls.toString().contains("exportProject"));
    }
}
