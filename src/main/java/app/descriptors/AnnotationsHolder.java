/*
 * Marker interface with a shared EMPTY instance, an anonymous implementation that adds nothing.
 */
package app.descriptors;

public interface AnnotationsHolder {
    public static final AnnotationsHolder EMPTY = new AnnotationsHolder() {
    };
}
