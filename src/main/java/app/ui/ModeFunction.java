/*
 * Function1 with two behaviours by kind. Kind 0 accumulates the span of successive TextMatch
 * results into two IntHolders, setting the start once and updating the end on each call, and
 * returns an empty string. Any other kind builds a magnifier modifier from a center supplier, a
 * size callback bound to the density and the mutable state, and a factory chosen by API level.
 */
package app.ui;

import android.os.Build;

import checks.IntHolder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import magnifier.LaterApiMagnifierFactory;
import magnifier.MagnifierFactory;
import magnifier.MagnifierModifier;
import magnifier.MagnifierSupport;
import magnifier.ShapeState;

import modifier.ModifierChain;

import selection.MagnifierCenter;
import selection.MagnifierSizeCallback;

import state.MutableValue;

import strings.TextMatch;

import units.DensityProvider;

public final class ModeFunction implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ModeFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                IntHolder startHolder = (IntHolder) obj3;
                IntHolder endHolder = (IntHolder) obj2;
                TextMatch match = (TextMatch) obj;
                // -1 means no match has been seen yet, so only the first match fixes the start,
                // while the end is exclusive. Example: matches at 2..4 and then 7..9 give start 2
                // and end 10.
                if (startHolder.value == -1) {
                    startHolder.value = match.range().first;
                }
                endHolder.value = match.range().last + 1;
                return "";
            default:
                DensityProvider density = (DensityProvider) obj3;
                MutableValue mutableState = (MutableValue) obj2;
                Function0 sourceCenter = (Function0) obj;
                MagnifierCenter center = new MagnifierCenter(sourceCenter);
                MagnifierSizeCallback sizeCallback = new MagnifierSizeCallback(0, density, mutableState);
                // Unsupported platforms fail here with UnsupportedOperationException before any
                // modifier is built.
                if (!MagnifierSupport.isSupported()) {
                    throw new UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.");
                }
                // API level 28 exactly uses ShapeState.INSTANCE, and later levels use
                // LaterApiMagnifierFactory.
                MagnifierFactory factory = Build.VERSION.SDK_INT == 28 ? ShapeState.INSTANCE : LaterApiMagnifierFactory.INSTANCE;
                // When supported, the modifier wraps the center, size callback and factory;
                // otherwise ModifierChain.Empty is returned.
                return MagnifierSupport.isSupported() ? new MagnifierModifier(center, sizeCallback, factory) : ModifierChain.Empty.INSTANCE;
        }
    }
}
