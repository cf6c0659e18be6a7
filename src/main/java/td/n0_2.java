package td;

import com.google.common.collect.ForwardingSet;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

/**
 * An immutable set under the name the wiring code uses; hands on to Guava's ImmutableSet.
 */
public final class n0_2<E> extends ForwardingSet<E> {
    private final Set<E> delegate;

    @SafeVarargs
    public n0_2(E... elements) {
        this.delegate = ImmutableSet.copyOf(elements);
    }

    @Override
    protected Set<E> delegate() {
        return delegate;
    }
}
