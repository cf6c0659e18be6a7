/*
 * Restart lambda that re-invokes TopBarLayout with every argument captured from the original call.
 * It stores the top bar's parts, state, colors, float states and sizes together with three changed
 * words and a defaults word. On each invocation it converts the changed words to flags and passes
 * them, plus defaults as captured, after the composer. The second argument it receives is ignored.
 */
package app.textfield.selection;

import androidx.compose.runtime.Composer;

import app.compose.effects.ContentSlot;
import app.compose.effects.IndicatorBase;
import app.compose.effects.TopBarComponent;
import app.compose.effects.TopBarExtras;
import app.compose.effects.TopBarMode;
import app.compose.effects.TopBarSide;
import app.compose.effects.TopBarSlot;
import app.compose.effects.TopBarState;
import app.graphics.gesture.Border;
import kotlin.jvm.functions.Function2;
import app.primitives.UnitValue;
import androidx.compose.ui.Modifier;
import app.ui.recompose.ComposableProvider;
import app.ui.slots.FloatState;

public final class ButtonComposable implements Function2 {
    public final TopBarComponent component;
    public final TopBarMode mode;
    public final TopBarSlot slot;
    public final TopBarSide startSide;
    public final TopBarSide endSide;
    public final TopBarState state;
    public final ContentSlot contentSlot;
    public final Function2 content;
    public final boolean dividerVisible;
    public final boolean dynamicEnabled;
    public final long color;
    public final FloatState progressState;
    public final IndicatorBase indicator;
    public final float elevation;
    public final FloatState alphaState;
    public final Border border;
    public final float height;
    public final Modifier modifier;
    public final TopBarExtras extras;
    /**
     * changed, changed1 and changed2 are converted on every invocation, and only changed gets bit
     * 1 forced on; defaults is passed through untouched.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int defaults;

    public ButtonComposable(TopBarComponent component, TopBarMode mode, TopBarSlot slot, TopBarSide startSide, TopBarSide endSide, TopBarState state, ContentSlot contentSlot, Function2 content, boolean dividerVisible, boolean dynamicEnabled, long color, FloatState progressState, IndicatorBase indicator, float elevation, FloatState alphaState, Border border, float height, Modifier modifier, TopBarExtras extras, int changed, int changed1, int changed2, int defaults) {
        this.component = component;
        this.mode = mode;
        this.slot = slot;
        this.startSide = startSide;
        this.endSide = endSide;
        this.state = state;
        this.contentSlot = contentSlot;
        this.content = content;
        this.dividerVisible = dividerVisible;
        this.dynamicEnabled = dynamicEnabled;
        this.color = color;
        this.progressState = progressState;
        this.indicator = indicator;
        this.elevation = elevation;
        this.alphaState = alphaState;
        this.border = border;
        this.height = height;
        this.modifier = modifier;
        this.extras = extras;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the first word is ORed with 1 before conversion; changed1 and changed2 are
        // converted as captured, so the forced bit appears only in the first flag word.
        int flags = ComposableProvider.changedFlags(this.changed | 1);
        int flags1 = ComposableProvider.changedFlags(this.changed1);
        // The conversions run before the call so all three flag words are ready for the argument
        // list.
        int flags2 = ComposableProvider.changedFlags(this.changed2);
        // Argument order must match TopBarLayout: contentSlot goes in the seventh position, and composer
        // follows extras, then the three flag words, then defaults.
        TopBarKt.TopBarLayout(this.component, this.mode, this.slot, this.startSide, this.endSide, this.state, this.contentSlot, this.content, this.dividerVisible, this.dynamicEnabled, this.color, this.progressState, this.indicator, this.elevation, this.alphaState, this.border, this.height, this.modifier, this.extras, composer, flags, flags1, flags2, this.defaults);
        // The unit value is returned whatever TopBarLayout does, since the restart lambda has no
        // result of its own.
        return UnitValue.instance;
    }
}
