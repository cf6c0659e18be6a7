/*
 * Start offset and changed-character count of one text change.
 */
package rx.binding;

public abstract class TextChangeEvent {
    public abstract int getCount();

    public abstract int getStart();
}
