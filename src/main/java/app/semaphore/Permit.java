/*
 * Declares a permit whose acquire takes a Kotlin continuation and returns a result or the
 * suspension marker.
 */
package app.semaphore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Permit {
    @Nullable
    Object acquire(@NotNull Continuation<? super Unit> continuation);

    int getAvailable();

    boolean isAcquired();

    void release();
}
