/*
 * Checks Trajectory's live trace. add skips a 0,0 position and any move under a metre, hands each
 * kept fix to the callback, and get returns only the newest fixes up to the capacity given to the
 * constructor.
 */
package com.garvavio.rockygs;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TrajectoryTest {
    @Test
    public void liveTraceKeepsMovedValidFixesUpToItsLimit() {
        Trajectory trace = new Trajectory(3);
        List<Point3D> drawn = new ArrayList<>();
        trace.add(0, 0, 10, drawn::add);              // no fix
        trace.add(30.0, 120.0, 10, drawn::add);
        // 0.000005 degrees of latitude is about 0.56 m, so this fix is dropped.
        trace.add(30.000005, 120.0, 10.5, drawn::add); // under a metre
        for (int i = 1; i <= 3; i++)
            trace.add(30.0 + i * 0.0001, 120.0, 10, drawn::add);
        // The first fix plus three 11 m steps make 4 drawn fixes; only the last three are kept.
        assertEquals(4, drawn.size());
        Point3D[] kept = trace.get();
        assertEquals(3, kept.length);
        assertEquals(30.0001, kept[0].latitude, 1e-12);
        assertEquals(30.0003, kept[2].latitude, 1e-12);
    }
}
