/*
 * Recompose callback that calls ListComposables.listHeader again with the five captured values, in
 * their constructor order, plus the current composer. The Integer argument is only null-checked.
 */
package app.ui5;

import androidx.compose.runtime.Composer;

import app.content.ComposableContent;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListHeaderComposable implements Function2 {
    public final ApplyPatchUseCase applyPatchUseCase;
    public final BitmapConsumer bitmapConsumer;
    public final Spacings spacings;
    public final ColorSpaceResolver colorSpaceResolver;
    public final ComposableContent content;
    public final int changed;

    public ListHeaderComposable(ApplyPatchUseCase applyPatchUseCase, BitmapConsumer bitmapConsumer, Spacings spacings, ColorSpaceResolver colorSpaceResolver, ComposableContent content, int changed) {
        this.applyPatchUseCase = applyPatchUseCase;
        this.bitmapConsumer = bitmapConsumer;
        this.spacings = spacings;
        this.colorSpaceResolver = colorSpaceResolver;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit ORed into changed forces this call to run again instead of being skipped;
        // updateChangedFlags normalises the flags before they are passed.
        ListComposables.listHeader(this.applyPatchUseCase, this.bitmapConsumer, this.spacings, this.colorSpaceResolver, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
