/*
 * Re-runs the recommendations content composable when Compose restarts this scope. It passes the
 * stored content state, the apply and dismiss callbacks, header and footer composables, and a
 * Modifier. The caller's changed flags are kept, so the restarted call sees the same stability
 * information as the first one.
 */
package app.recommendation.ui;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import jalnenex.JalneNexState;

import kotlin.jvm.functions.Function2;
import functions.Supplier;

public final class RecommendationContentLambda implements Function2 {

    public final JalneNexState.Content item;
    public final Supplier onApply;
    public final Supplier onDismiss;
    public final Function2 header;
    public final Function2 footer;
    public final Modifier state;
    public final int flags;

    public RecommendationContentLambda(JalneNexState.Content contentState, Supplier function0, Supplier function02, Function2 function, Function2 function2, Modifier modifier, int i) {
        this.item = contentState;
        this.onApply = function0;
        this.onDismiss = function02;
        this.header = function;
        this.footer = function2;
        this.state = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // ORing 1 into the caller's flags marks the restarted call as forced, so it recomposes
        // instead of skipping. The other changed bits are kept; for example, flags 6 becomes 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The mask of 0 means none of the stored arguments falls back to a default.
        BririLinScreenKt.RecommendationsContent(this.item, this.onApply, this.onDismiss, this.header, this.footer, this.state, composer, updateChangedFlags, 0);
        return UnitValue.instance;
    }
}
