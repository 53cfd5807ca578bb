// Stand-in for WorldWind Android's util.Pool (renamed util.ObjectPool): keeps released objects for reuse.
package util;

import java.util.ArrayDeque;

public class ObjectPool<T> {
    private final ArrayDeque<T> free = new ArrayDeque<>();

    /** A released object, or null when none is kept. */
    public T acquire() {
        return free.poll();
    }

    public void release(T object) {
        if (object != null) {
            free.push(object);
        }
    }
}
