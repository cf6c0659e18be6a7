/*
 * Immutable text-change value with start and count.
 */
package rx.binding;

import android.widget.TextView;

public final class TextChangeEventData extends TextChangeEvent {
    public final int start;
    public final int count;

    /**
     * Keeps i as start and i3 as count, which from onTextChanged is the number of inserted
     * characters; the view, the text and i2 are dropped.
     */
    public TextChangeEventData(TextView textView, CharSequence charSequence, int i, int i2, int i3) {
        this.start = i;
        this.count = i3;
    }

    @Override // rx.binding.TextChangeEvent
    public final int getCount() {
        return this.count;
    }

    @Override // rx.binding.TextChangeEvent
    public final int getStart() {
        return this.start;
    }
}
