package app.recommendation.ui;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import ui.Modifier;

import recompose.ComposableProvider;

import jalnenex.JalneNexState;

import functions.BiFunction;
import functions.Supplier;

/**
 * Restart block for ActionButtons that keeps the content state, both callbacks and the modifier
 * from the original call.
 */
public final class RecommendationListLambda implements BiFunction {

    public final JalneNexState.ContentState item;
    public final Supplier onApply;
    public final Supplier onDismiss;
    public final Modifier state;
    public final int flags;

    public RecommendationListLambda(JalneNexState.ContentState contentState, Supplier function0, Supplier function02, Modifier modifier, int i) {
        this.item = contentState;
        this.onApply = function0;
        this.onDismiss = function02;
        this.state = modifier;
        this.flags = i;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The saved flags are kept and bit 1 is OR-ed in, so flags 4 become 5.
        int updateChangedFlags = ComposableProvider.updateChangedFlags(this.flags | 1);
        BririLinScreenKt.ActionButtons(this.item, this.onApply, this.onDismiss, this.state, composer, updateChangedFlags);
        return UnitValue.instance;
    }
}
