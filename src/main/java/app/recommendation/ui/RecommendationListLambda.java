/*
 * Re-runs the action-buttons composable with the stored content state, apply and dismiss
 * callbacks, and Modifier when Compose restarts this scope. It keeps the caller's changed flags so
 * the restart reuses the original call's stability information.
 */
package app.recommendation.ui;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import jalnenex.JalneNexState;

import kotlin.jvm.functions.Function2;
import functions.Supplier;

public final class RecommendationListLambda implements Function2 {

    public final JalneNexState.Content item;
    public final Supplier onApply;
    public final Supplier onDismiss;
    public final Modifier state;
    public final int flags;

    public RecommendationListLambda(JalneNexState.Content contentState, Supplier function0, Supplier function02, Modifier modifier, int i) {
        this.item = contentState;
        this.onApply = function0;
        this.onDismiss = function02;
        this.state = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Setting bit 1 forces recomposition while the remaining caller bits are preserved; for
        // example, flags 4 becomes 5 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        BririLinScreenKt.ActionButtons(this.item, this.onApply, this.onDismiss, this.state, composer, updateChangedFlags, 0);
        return UnitValue.instance;
    }
}
