/*
 * Holds one object reference, set once at construction.
 */
package app.core2;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
