package ud;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A Future that also takes a Runnable together with an Executor.
 */
public interface b_2<V> extends Future<V> {
    void a(Runnable listener, Executor executor);
}
