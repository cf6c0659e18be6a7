package gu;

/**
 * The provider type the program's Kotlin and Java classes take: javax.inject.Provider under the
 * name they use. The components' providers (et.d_2) are ones.
 */
public interface a_2<T> extends javax.inject.Provider<T> {
}
