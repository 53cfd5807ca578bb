// Stand-in for kotlinx-coroutines' internal.Segment under the obfuscated name g4.n0 that app.semaphore uses:
// e is the segment id, y() the slot count, z() the cancellation of a slot and A() onSlotCleaned; once every
// slot is cleaned and no pointer is left, the segment counts as removed.
package g4;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.CoroutineContext;

public abstract class n0<S extends n0<S>> {
    public final long e;
    public volatile S prev;
    public final AtomicInteger pointers;
    public final AtomicInteger cleaned = new AtomicInteger();

    protected n0(long id, S prev, int pointers) {
        this.e = id;
        this.prev = prev;
        this.pointers = new AtomicInteger(pointers);
    }

    public abstract int y();

    public abstract void z(int index, Throwable cause, CoroutineContext context);

    public final void A() {
        cleaned.incrementAndGet();
    }

    public boolean isRemoved() {
        return cleaned.get() == y() && pointers.get() == 0;
    }
}
