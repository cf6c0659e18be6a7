/*
 * Holds a TextViewEllipsizeEnd together with a mutable line limit. It also holds ellipsis and
 * suffix texts, which the constructor fixes at empty.
 */
package appbar;

import com.vk.core.view.TextViewEllipsizeEnd;

public final class EllipsizeState {

    public final CharSequence ellipsisText;
    public int maxLines;
    public final CharSequence suffixText;
    public final TextViewEllipsizeEnd view;

    public EllipsizeState(TextViewEllipsizeEnd view) {
        this.view = view;
        this.ellipsisText = "";
        this.suffixText = "";
    }
}
