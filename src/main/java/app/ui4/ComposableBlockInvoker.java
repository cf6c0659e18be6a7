/*
 * Holds every argument of one TextComposer.compose call, so the call can be replayed later through
 * the Function2 interface with a fresh Composer. invoke casts its first argument to Composer, and
 * unboxes and ignores the second. It recomputes both flag words through
 * ComposableProvider.updateFlags and forwards them, with the fourteen other stored values, to
 * TextComposer.compose, returning UnitValue.instance.
 */
package app.ui4;

import androidx.compose.runtime.Composer;

import app.compose.ComposableProvider;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.model.AnnotatedText;
import app.model.TextStyle;
import app.primitives.UnitValue;
import app.style.IntSpec;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ComposableBlockInvoker implements Function2 {

    public final AnnotatedText text;
    public final Modifier modifier;
    public final long textColor;
    public final long selectionColor;
    public final long shadow;
    public final IntSpec alignment;
    public final long fontSize;
    public final int maxLines;
    public final boolean selectable;
    public final int minLines;
    public final int selectableWidth;
    public final Map inlineContentMap;
    public final Function1 onValueChange;
    public final TextStyle imeOptions;
    /**
     * flags and changedFlags are kept as given, and invoke derives the values it passes on from
     * them on each call.
     */
    public final int flags;
    public final int changedFlags;

    public ComposableBlockInvoker(AnnotatedText text, Modifier modifier, long textColor,
                                  long selectionColor, long shadow, IntSpec alignment, long fontSize,
                                  int maxLines, boolean selectable, int minLines, int selectableWidth,
                                  Map inlineContentMap, Function1 onValueChange,
                                  TextStyle imeOptions, int flags, int changedFlags) {
        this.text = text;
        this.modifier = modifier;
        this.textColor = textColor;
        this.selectionColor = selectionColor;
        this.shadow = shadow;
        this.alignment = alignment;
        this.fontSize = fontSize;
        this.maxLines = maxLines;
        this.selectable = selectable;
        this.minLines = minLines;
        this.selectableWidth = selectableWidth;
        this.inlineContentMap = inlineContentMap;
        this.onValueChange = onValueChange;
        this.imeOptions = imeOptions;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        // Bit 0 is forced on in flags before updateFlags, e.g. flags 6 becomes 7, while
        // changedFlags goes through without that bit added.
        int i1 = ComposableProvider.updateFlags(this.flags | 1);
        int i2 = ComposableProvider.updateFlags(this.changedFlags);
        TextComposer.compose(this.text, this.modifier, this.textColor, this.selectionColor, this.shadow,
                this.alignment, this.fontSize, this.maxLines, this.selectable,
                this.minLines, this.selectableWidth, this.inlineContentMap, this.onValueChange,
                this.imeOptions, composer, i1, i2);
        return UnitValue.instance;
    }
}
