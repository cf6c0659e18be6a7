/*
 * Marker interface with a shared EMPTY instance, an anonymous implementation that adds nothing.
 */
package app.descriptors;

public interface DefaultAnnotationsHolder {
    public static final DefaultAnnotationsHolder EMPTY = new DefaultAnnotationsHolder() {
    };
}
