package et;

import dagger.internal.DoubleCheck;

/**
 * Scoping of a provider: a(p) hands on to Dagger's DoubleCheck, so the value is built once.
 */
public final class b_2 {

    private b_2() {
    }

    public static <T> dagger.internal.Provider<T> a(dagger.internal.Provider<T> delegate) {
        dagger.internal.Provider<T> scoped = DoubleCheck.provider(delegate);
        return scoped::get;
    }
}
