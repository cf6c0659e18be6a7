/*
 * Re-renders the captured content using the flags it was created with, setting bit 1 and passing
 * them through updateChangedFlags; the flags given at call time do not affect the result.
 */
package app.ui.itemlist;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import app.primitives.UnitValue;

public final class KeyedContent implements Function2 {
    public final BaseSheetFragment content;
    public final int changedFlags;

    public KeyedContent(BaseSheetFragment content, int changed) {
        this.content = content;
        this.changedFlags = changed;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // For example, stored flags 6 go in as 7.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        this.content.render(updatedFlags, composer);
        return UnitValue.instance;
    }
}
