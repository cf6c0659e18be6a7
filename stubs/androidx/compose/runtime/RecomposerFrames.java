/*
 * Stand-in bridge, not part of the served library. androidx.compose.runtime:runtime (served, in libs/pom.xml) keeps
 * private the hook that a Recomposer's frame clock runs when a frame is first awaited (derive the state, fail once
 * shut down, resume the waiting recomposition); this class runs that hook for JobCleanupTask's kind 1, the program's
 * copy of it.
 */
package androidx.compose.runtime;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class RecomposerFrames {
    private RecomposerFrames() {
    }

    public static void flushPending(Recomposer recomposer) {
        try {
            Method hook = Recomposer.class.getDeclaredMethod("broadcastFrameClock$lambda$2", Recomposer.class);
            hook.setAccessible(true);
            hook.invoke(null, recomposer);
        } catch (InvocationTargetException e) {
            // The hook's own failure: the CancellationException of a shut-down recomposer.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
