/*
 * Robolectric tests of the capture screen's flight layout. Every test opens a fresh PilotScreen
 * and closes it afterwards. The tests check how the plan, fly and replay tabs switch panel
 * visibility and the activity's screenMode; how a vehicle connection fills the signal, status and
 * attitude readouts and how a disconnect blanks them again; and how the split view and layout
 * toggle icons move the map fragment and resize the overlay panel.
 */
package com.garvavio.flightui;

import static com.garvavio.flightui.PilotScreen.LAT;
import static com.garvavio.flightui.PilotScreen.LON;
import static com.garvavio.flightui.PilotScreen.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvavio.rockypilot.CaptureActivity;
import com.garvavio.rockypilot.CaptureApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The flight layout of the MAVLink capture screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CaptureApplication.class)
public class FlightScreenTest {
    PilotScreen screen;
    CaptureActivity activity;

    @Before
    public void open() {
        screen = new PilotScreen();
        activity = screen.activity;
    }

    @After
    public void close() {
        screen.close();
    }

    /**
     * Gives the visibility of a view on the activity, found by its id.
     */
    int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * Gives a view's text as a String; the view must be a TextView.
     */
    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void switchesPlanFlyAndReplayAndTellsTheReplayController() {
        // The replay tab carries the activity's replay controller as its tag.
        assertSame(activity.replayController, activity.findViewById(AppResources.Id.replayTab).getTag());
        // The screen starts in plan mode with the attitude view gone.
        assertEquals(FlightScreen.Mode.PLAN, FlightScreen.currentMode(activity));
        assertEquals(View.GONE, visibility(AppResources.Id.attitudeView));

        activity.findViewById(AppResources.Id.flyTab).performClick();
        idle();
        // Fly mode shows the attitude view and keeps the replay panel gone.
        assertEquals(FlightScreen.Mode.FLY, FlightScreen.currentMode(activity));
        assertEquals(View.VISIBLE, visibility(AppResources.Id.attitudeView));
        assertEquals(View.GONE, visibility(AppResources.Id.replayPanel));

        activity.findViewById(AppResources.Id.replayTab).performClick();
        idle();
        // Replay mode swaps the side panel for the replay side panel and shows the replay panel.
        assertEquals(FlightScreen.Mode.REPLAY, FlightScreen.currentMode(activity));
        assertEquals(View.VISIBLE, visibility(AppResources.Id.replayPanel));
        assertEquals(View.VISIBLE, visibility(AppResources.Id.replaySidePanel));
        assertEquals(View.GONE, visibility(AppResources.Id.sidePanel));
        // the screen reads the recorder now
        assertEquals(1, activity.screenMode);
        // No track loaded: the replay readouts show blanks.
        assertEquals("--", text(R.id.m9));

        activity.findViewById(AppResources.Id.planTab).performClick();
        idle();
        // Going back to plan sets screenMode back to 0, where replay had set it to 1, and hides
        // the replay panel again.
        assertEquals(0, activity.screenMode);
        assertEquals(View.GONE, visibility(AppResources.Id.replayPanel));
    }

    @Test
    public void showsAttitudeSignalAndLinkStatusFromTheVehicle() throws Exception {
        activity.findViewById(AppResources.Id.flyTab).performClick();
        // Connects the vehicle at the shared test position, then waits until the status label
        // shows the upload arrow, since the readouts update asynchronously.
        screen.connect(LAT, LON);
        PilotScreen.await(() -> text(AppResources.Id.statusLabel).startsWith("↑"));

        assertEquals(View.GONE, visibility(AppResources.Id.statusText));
        assertEquals(View.VISIBLE, visibility(AppResources.Id.statusLabel));
        String signal = text(AppResources.Id.statusLabel);
        // The label must read as two percentages, for example "↑80% ↓75%"; the label text itself
        // is the failure message.
        assertTrue(signal, signal.matches("↑\\d+% ↓\\d+%"));
        ImageView icon = activity.findViewById(AppResources.Id.statusIcon);
        // While connected, the icon shows some drawable other than the no-signal one.
        assertFalse(AppResources.DrawableIds.signalNone == shadowOf(icon.getDrawable()).getCreatedFromResId());
        // the stand-in vehicle flies level-ish: roll 2, pitch -3, heading 90
        PilotScreen.await(() -> String.valueOf(activity.findViewById(AppResources.Id.attitudeView).getContentDescription()).contains("090°"));
        String attitude = activity.findViewById(AppResources.Id.attitudeView).getContentDescription().toString();
        // The roll is shown with two digits, so 2 appears as "02°", and the heading is shown with
        // three digits plus a compass letter, so 90 appears as "090° E".
        assertTrue(attitude, attitude.contains("-3°") && attitude.contains("02°") && attitude.contains("090° E"));

        // The link drops: blanks, no signal and the "not connected" text.
        CaptureApplication.getUavManager().disconnect();
        // Waits for the status text to reappear, which marks that the disconnect has been handled.
        PilotScreen.await(() -> visibility(AppResources.Id.statusText) == View.VISIBLE);
        assertEquals(activity.getString(AppResources.ResourceIdsSetOne.statusEmpty), text(AppResources.Id.statusText));
        assertEquals("--", text(AppResources.Id.valueText7));
        // The icon falls back to the no-signal drawable.
        assertEquals(AppResources.DrawableIds.signalNone, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void splitViewAndLayoutToggle() {
        activity.findViewById(AppResources.Id.flyTab).performClick();
        activity.splitViewIcon.performClick();
        idle();
        // The first click on the split view icon expands the view, and the map fragment then sits
        // in a different container id.
        assertTrue(FlightScreen.isExpanded(activity));
        // the map moved to the small container
        assertTrue(activity.getSupportFragmentManager().findFragmentById(FlightUiResources.Id.Ga) instanceof CaptureMapFragment);
        activity.splitViewIcon.performClick();
        idle();
        // A second click collapses the view and puts the map fragment in the other container.
        assertFalse(FlightScreen.isExpanded(activity));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(FlightUiResources.Id.T6) instanceof CaptureMapFragment);

        View panel = activity.findViewById(AppResources.Id.overlayPanel);
        activity.layoutToggleIcon.performClick();
        // The first toggle collapses the overlay panel to width 0 and hides its expand button.
        assertEquals(0, panel.getLayoutParams().width);
        assertFalse(View.VISIBLE == visibility(AppResources.Id.panelExpandButton));
        activity.layoutToggleIcon.performClick();
        int width = FlightScreen.maxPanelWidth(activity);
        assertEquals(width, panel.getLayoutParams().width);
        // The second toggle restores the width to maxPanelWidth and sets the height to three
        // quarters of it, rounded, so a width of 400 gives a height of 300.
        assertEquals(Math.round(width * 3f / 4f), panel.getLayoutParams().height);
        // the MAVLink screen has no 3D panel button
        assertEquals(View.GONE, visibility(AppResources.Id.panelThreeDButton));
    }
}
