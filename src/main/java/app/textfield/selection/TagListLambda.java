/*
 * Restart lambda for a text that has a selection highlight. It stores twelve values at
 * construction and, on each call, passes them back to TextSelectionKt.SelectionHighlightText
 * together with the given composer and a fixed set of changed flags.
 */
package app.textfield.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import app.primitives.UnitValue;
import app.ui.slots.MutableState;
import app.model.AnnotatedText;
import app.model.TextLayoutResult;
import typography.TextStyleSpec;
import units.Dp;

/**
 * Field names differ from their contents: $modifier holds the TextLayoutResult, $description the
 * Modifier, $contentDescription the AnnotatedText, $textState the Dp and $text the Map.
 */
public final class TagListLambda implements Function2 {
    public final boolean $colors;
    public final AnnotatedText $contentDescription;
    public final Modifier $description;
    public final int $maxLines;
    public final long $minLines;
    public final TextLayoutResult $modifier;
    public final Function1 $onSelect;
    public final MutableState $state;
    public final Map $text;
    public final Dp $textState;
    public final int $theme;
    public final TextStyleSpec $textStyle;

    /**
     * The changed parameter is not stored; invoke builds its own flags.
     */
    public TagListLambda(AnnotatedText annotatedText, TextLayoutResult textLayoutResult, int maxLines, boolean colors, MutableState mutableState, Modifier modifier, TextStyleSpec textStyle, long minLines, Dp dp, int theme, Map map, Function1 onSelect, int changed) {
        this.$contentDescription = annotatedText;
        this.$modifier = textLayoutResult;
        this.$maxLines = maxLines;
        this.$colors = colors;
        this.$state = mutableState;
        this.$description = modifier;
        this.$textStyle = textStyle;
        this.$minLines = minLines;
        this.$textState = dp;
        this.$theme = theme;
        this.$text = map;
        this.$onSelect = onSelect;
    }

    @Override // functions.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are derived from the constant 1572929 and not from a stored value, so every
        // restart passes the same flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1572929);
        // The arguments follow the constructor's parameter order, then the composer and flags; the
        // two int fields, $maxLines and $theme, must not be swapped.
        TextSelectionKt.SelectionHighlightText(this.$contentDescription, this.$modifier, this.$maxLines, this.$colors, this.$state, this.$description, this.$textStyle, this.$minLines, this.$textState, this.$theme, this.$text, this.$onSelect, composer, changed);
        return UnitValue.safe;
    }
}
