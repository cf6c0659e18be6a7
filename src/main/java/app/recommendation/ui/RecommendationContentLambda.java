package app.recommendation.ui;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import ui.Modifier;

import recompose.ComposableProvider;

import jalnenex.JalneNexState;

import functions.BiFunction;
import functions.Supplier;

/**
 * Restart block for RecommendationsContent that re-runs it with the same content state, callbacks,
 * header, footer and modifier.
 */
public final class RecommendationContentLambda implements BiFunction {

    public final JalneNexState.ContentState item;
    public final Supplier onApply;
    public final Supplier onDismiss;
    public final BiFunction header;
    public final BiFunction footer;
    public final Modifier state;
    public final int flags;

    public RecommendationContentLambda(JalneNexState.ContentState contentState, Supplier function0, Supplier function02, BiFunction function, BiFunction function2, Modifier modifier, int i) {
        this.item = contentState;
        this.onApply = function0;
        this.onDismiss = function02;
        this.header = function;
        this.footer = function2;
        this.state = modifier;
        this.flags = i;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The saved flags are kept and bit 1 is OR-ed in, so a value that is already odd passes
        // through unchanged.
        int updateChangedFlags = ComposableProvider.updateChangedFlags(this.flags | 1);
        BririLinScreenKt.RecommendationsContent(this.item, this.onApply, this.onDismiss, this.header, this.footer, this.state, composer, updateChangedFlags);
        return UnitValue.instance;
    }
}
