package et;

/**
 * Dagger's provider under the name the wiring code uses: get() builds or returns the bound value.
 */
public interface d_2<T> extends dagger.internal.Provider<T>, javax.inject.Provider<T> {
}
