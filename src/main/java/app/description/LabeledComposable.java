/*
 * Restart lambda for AppDescriptionContent. It keeps a header title, description, caption,
 * MiniAppState, a canUpdate flag and a zero-argument callback, and calls AppDescriptionContent
 * again with them on the Composer it is given.
 */
package app.description;

import androidx.compose.runtime.Composer;

import app.miniapp.state.MiniAppState;
import app.primitives.UnitValue;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class LabeledComposable implements Function2 {
    public final String $headerTitle;
    public final String $description;
    public final String $caption;
    public final MiniAppState $uiState;
    public final boolean $canUpdate;
    public final Function0 $content;

    /**
     * The trailing int is dropped, so the replay always uses flags from updateChangedFlags(1).
     */
    public LabeledComposable(String str, String str2, String str3, MiniAppState miniAppState, boolean z, Function0 supplier, int i) {
        this.$headerTitle = str;
        this.$description = str2;
        this.$caption = str3;
        this.$uiState = miniAppState;
        this.$canUpdate = z;
        this.$content = supplier;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        // The three String arguments must stay in AppDescriptionContent's order; swapping any of
        // them would still compile and show text in the wrong place.
        AppDescriptionScreenKt.AppDescriptionContent(this.$headerTitle, this.$description, this.$caption, this.$uiState, this.$canUpdate, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return UnitValue.instance;
    }
}
