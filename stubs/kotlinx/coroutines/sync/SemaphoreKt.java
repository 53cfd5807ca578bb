// Stand-in for the semaphore constants of kotlinx-coroutines' sync.SemaphoreKt in the obfuscated form that
// app.semaphore calls: h() is the slots per segment, e() the CANCELLED marker. (The real library is not used:
// it has no such members, and its own SemaphoreKt would clash with this one.)
package kotlinx.coroutines.sync;

import g4.q0_2;

public final class SemaphoreKt {
    private static final int SEGMENT_SIZE = Integer.getInteger("kotlinx.coroutines.semaphore.segmentSize", 16);
    private static final q0_2 CANCELLED = new q0_2("CANCELLED");

    private SemaphoreKt() {
    }

    public static int h() {
        return SEGMENT_SIZE;
    }

    public static q0_2 e() {
        return CANCELLED;
    }
}
