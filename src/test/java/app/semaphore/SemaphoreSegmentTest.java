/*
 * Exercises the slot array of a SemaphoreSegment: its length, plain set, compare-and-set and
 * get-and-set on one slot. It also checks the value left in that slot after z and the id shown by
 * toString.
 */
package app.semaphore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.sync.SemaphoreKt;
import org.junit.Test;

public class SemaphoreSegmentTest {
    @Test
    public void slotsSwapAtomicallyAndCancellationLeavesTheMarker() {
        SemaphoreSegment segment = new SemaphoreSegment(3, null, 0);
        assertEquals(SemaphoreKt.h(), segment.getSlots().length());
        Object waiter = new Object();
        segment.setSlot(2, waiter);

        // Compare-and-set against a different Object fails and leaves the waiter in place; against
        // the stored waiter itself it succeeds.
        assertFalse(segment.compareAndSetSlot(2, new Object(), "permit"));
        assertTrue(segment.compareAndSetSlot(2, waiter, "permit"));
        assertSame("permit", segment.getAndSetSlot(2, waiter));

        segment.z(2, new RuntimeException(), EmptyCoroutineContext.INSTANCE);
        assertSame(SemaphoreKt.e(), segment.getSlot(2));
        assertTrue(segment.toString().startsWith("SemaphoreSegment[id=3,"));
    }
}
