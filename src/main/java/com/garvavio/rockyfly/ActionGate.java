package com.garvavio.rockyfly;

/**
 * Gate for actions that must not overlap.
 *
 * <p>{@link #acquire()} hands out a token while the gate is free. {@link #release(long)}
 * frees the gate again for that token, while {@link #complete(long)} keeps it blocked
 * until {@link #cancel()} is called.</p>
 */
public final class ActionGate {
    public interface StateListener {
        void onStateChanged(boolean blocked);
    }

    public final StateListener listener;
    public long counter = 0L;
    public boolean pending = false;
    public boolean completed = false;

    public ActionGate(StateListener listener) {
        this.listener = listener;
    }

    /**
     * Returns 0 when refused. Granted tokens start at 1, and no listener call happens here.
     */
    public synchronized long acquire() {
        if (pending || completed) {
            return 0L;
        }
        pending = true;
        return ++counter;
    }

    public synchronized void release(long token) {
        if (!pending || token != counter) return;
        pending = false;
        listener.onStateChanged(false);
    }

    public synchronized void cancel() {
        if (!pending && !completed) return;
        pending = false;
        completed = false;
        // Bumping the counter makes any outstanding token stale, so a late release or complete
        // from a cancelled action is ignored.
        counter++;
        listener.onStateChanged(false);
    }

    public synchronized boolean isPending() {
        return pending;
    }

    public synchronized boolean complete(long token) {
        if (!pending || token != counter) {
            return false;
        }
        pending = false;
        completed = true;
        // Listeners run while the gate's lock is held.
        listener.onStateChanged(true);
        return true;
    }
}
