/*
 * Two-argument function whose behaviour depends on kind. Kind 0 is a restart lambda for
 * FadeOutBackground; kind 1 returns a ColorSpec's value; any other kind returns a two-element list
 * of a slot list's size and whether a LazyRowState's orientation is Vertical.
 */
package app.description;

import androidx.compose.runtime.Composer;

import app.calendar.ColorSpec;
import app.primitives.UnitValue;
import app.serialization.CollectionUtils;
import app.ui.slots.ObservableState;
import app.ui.slots.SlotListState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import gestures.Orientation;

import lazyrows.LazyRowState;

import kotlin.jvm.functions.Function2;

import render.RenderContext;

public final class KindedComposable implements Function2 {
    public final int kind;

    /**
     * This constructor ignores its argument and always yields kind 0; only the (int, byte)
     * constructor below can select kind 1 or higher.
     */
    public KindedComposable(int i) {
        this.kind = 0;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                // Here the flags come from updateChangedFlags(7) and are passed before the
                // Composer.
                AppDescriptionScreenKt.FadeOutBackground(RecomposeScopeImplKt.updateChangedFlags(7), composer);
                return UnitValue.instance;
            case 1:
                // The RenderContext is cast but not otherwise used; the result comes only from the
                // ColorSpec.
                RenderContext renderContext = (RenderContext) first;
                return ((ColorSpec) second).value;
            default:
                RenderContext renderContext2 = (RenderContext) first;
                LazyRowState lazyRowState = (LazyRowState) second;
                // Example: a state with 5 items and Vertical orientation yields [5, true];
                // Horizontal yields [5, false].
                return CollectionUtils.listOf(new Object[]{((SlotListState) lazyRowState.items).size(), (Orientation) ((ObservableState) lazyRowState.orientation).getValue() == Orientation.Vertical});
        }
    }

    public KindedComposable(int i, byte b) {
        this.kind = i;
    }
}
