package com.garvavio.flightui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvavio.rockygs.FlightRecorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlightScreenTest {
    HostActivity activity;
    TestHost host;

    @Before
    public void setUp() {
        host = new TestHost().value("recorder", new FlightRecorder());
        HostActivity.nextHost = host.host;
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        host.value("activity", activity);
        FlightScreen.setUpScreen(activity, true);
    }

    int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void switchesPlanFlyAndReplayAndTellsTheReplayController() {
        ReplayController replay = new ReplayController(host.host);
        assertSame(replay, activity.findViewById(AppResources.Id.replayTab).getTag());
        assertEquals(FlightScreen.Mode.PLAN, FlightScreen.currentMode(activity));
        assertEquals(View.GONE, visibility(AppResources.Id.attitudeView));

        activity.findViewById(AppResources.Id.flyTab).performClick();
        assertEquals(FlightScreen.Mode.FLY, FlightScreen.currentMode(activity));
        assertEquals(View.VISIBLE, visibility(AppResources.Id.attitudeView));
        assertEquals(View.GONE, visibility(AppResources.Id.replayPanel));

        activity.findViewById(AppResources.Id.replayTab).performClick();
        assertEquals(FlightScreen.Mode.REPLAY, FlightScreen.currentMode(activity));
        assertEquals(View.VISIBLE, visibility(AppResources.Id.replayPanel));
        assertEquals(View.VISIBLE, visibility(AppResources.Id.replaySidePanel));
        assertEquals(View.GONE, visibility(AppResources.Id.sidePanel));
        assertTrue(host.calls.contains("enterReplay"));
        // No track loaded: the replay readouts show blanks.
        assertEquals("--", ((TextView) activity.findViewById(R.id.m9)).getText().toString());

        FlightScreen.applyMode(activity, FlightScreen.Mode.PLAN);
        assertTrue(host.calls.contains("leaveReplay"));
        assertEquals(View.GONE, visibility(AppResources.Id.replayPanel));
    }

    @Test
    public void showsAttitudeSignalAndLinkStatus() {
        FlightScreen.applyMode(activity, FlightScreen.Mode.FLY);
        FlightScreen.updateTrackStatus(activity, true, false);
        FlightScreen.setSignalLevel(activity, 80, 45);
        FlightScreen.applyAttitude(activity, 5, -3, 90);

        assertEquals(View.GONE, visibility(AppResources.Id.statusText));
        assertEquals(View.VISIBLE, visibility(AppResources.Id.statusLabel));
        assertEquals("↑80% ↓45%", ((TextView) activity.findViewById(AppResources.Id.statusLabel)).getText().toString());
        ImageView icon = activity.findViewById(AppResources.Id.statusIcon);
        assertEquals(AppResources.DrawableIds.signalLevel3, shadowOf(icon.getDrawable()).getCreatedFromResId());
        String attitude = activity.findViewById(AppResources.Id.attitudeView).getContentDescription().toString();
        assertTrue(attitude, attitude.contains("05°") && attitude.contains("-3°") && attitude.contains("090°"));

        // The link drops: blanks, no signal and the "not connected" text.
        FlightScreen.updateTrackStatus(activity, false, false);
        TextView status = activity.findViewById(AppResources.Id.statusText);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals(activity.getString(AppResources.ResourceIdsSetOne.statusEmpty), status.getText().toString());
        assertEquals("--", ((TextView) activity.findViewById(AppResources.Id.valueText7)).getText().toString());
        assertEquals(AppResources.DrawableIds.signalNone, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void splitViewAndLayoutToggle() {
        FlightScreen.applyMode(activity, FlightScreen.Mode.FLY);
        FlightScreen.setExpandedFlag(activity, true);
        assertTrue(FlightScreen.isExpanded(activity));
        FlightScreen.setExpandedFlag(activity, false);
        assertFalse(FlightScreen.isExpanded(activity));

        View panel = activity.findViewById(AppResources.Id.overlayPanel);
        FlightScreen.refreshPanels(activity);
        assertEquals(0, panel.getLayoutParams().width);
        assertFalse(View.VISIBLE == visibility(AppResources.Id.panelExpandButton));
        FlightScreen.refreshPanels(activity);
        int width = FlightScreen.maxPanelWidth(activity);
        assertEquals(width, panel.getLayoutParams().width);
        assertEquals(Math.round(width * 3f / 4f), panel.getLayoutParams().height);
        assertEquals(View.VISIBLE, visibility(AppResources.Id.panelThreeDButton));
    }
}
