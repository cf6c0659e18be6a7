/*
 * Restart lambda for ActionButtons. It holds the content state, the choose and select-all
 * suppliers, a Modifier and the caller's flag word, and replays the ActionButtons call with them
 * when Compose invokes it with a Composer.
 */
package app.bririlin;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import functions.Supplier;

public final class ButtonRowComposable implements Function2 {
    public final FirstRecommendationState.Content $content;
    public final Supplier $onChoose;
    public final Supplier $onSelectAll;
    public final Modifier $buttonRowTitleStyle;
    /**
     * Flag word captured from the original call. On replay it is ORed with 1 before it goes
     * through updateChangedFlags.
     */
    public final int $changedInstance;

    public ButtonRowComposable(FirstRecommendationState.Content content, Supplier supplier, Supplier supplier2, Modifier modifier, int i) {
        this.$content = content;
        this.$onChoose = supplier;
        this.$onSelectAll = supplier2;
        this.$buttonRowTitleStyle = modifier;
        this.$changedInstance = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        // The runtime's int second argument is ignored, so the replayed call gets the captured
        // flags with the low bit added. For example, a captured 4 becomes updateChangedFlags(5).
        BririLinScreenKt.ActionButtons(this.$content, this.$onChoose, this.$onSelectAll, this.$buttonRowTitleStyle, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changedInstance | 1));
        return UnitValue.instance;
    }
}
