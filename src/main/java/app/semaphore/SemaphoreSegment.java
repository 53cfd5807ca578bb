/*
 * Holds one fixed-size block of atomically updated slots and passes id and prev to the n0
 * superclass constructor. Callers read, write, swap or compare-and-set individual slots through
 * thin wrappers over AtomicReferenceArray. z stores the marker returned by SemaphoreKt.e() in a
 * slot and then calls A().
 */
package app.semaphore;

import g4.n0;
import g4.q0_2;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.sync.SemaphoreKt;

public final class SemaphoreSegment extends n0<SemaphoreSegment> {
    public final AtomicReferenceArray slots;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
        // The slot count comes from SemaphoreKt.h(), and y() reports the same value, so the array
        // length and y() always agree.
        this.slots = new AtomicReferenceArray(SemaphoreKt.h());
    }

    public final AtomicReferenceArray getSlots() {
        return this.slots;
    }

    @Override // g4.n0
    public int y() {
        return SemaphoreKt.h();
    }

    @Override // g4.n0
    public void z(int index, Throwable cause, CoroutineContext context) {
        q0_2 cancelledMarker = SemaphoreKt.e();
        this.slots.set(index, cancelledMarker);
        A();
    }

    /**
     * AtomicReferenceArray compares by reference identity, so expect must be the exact object
     * stored in the slot.
     */
    public final boolean compareAndSetSlot(int index, Object expect, Object update) {
        return getSlots().compareAndSet(index, expect, update);
    }

    /**
     * Atomically stores value and returns what the slot held before.
     */
    public final Object getAndSetSlot(int index, Object value) {
        return getSlots().getAndSet(index, value);
    }

    public final Object getSlot(int index) {
        return getSlots().get(index);
    }

    public final void setSlot(int index, Object value) {
        getSlots().set(index, value);
    }

    public String toString() {
        return "SemaphoreSegment[id=" + e + ", hashCode=" + hashCode() + ']';
    }
}
