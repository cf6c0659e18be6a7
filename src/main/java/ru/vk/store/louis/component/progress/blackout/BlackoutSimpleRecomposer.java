/*
 * Restart lambda for BlackoutLoaderComponent: on each invoke it calls that function again with the
 * captured modifier, percent state and two content lambdas, plus the stored flags with the low bit
 * set.
 */
package ru.vk.store.louis.component.progress.blackout;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import androidx.compose.runtime.State;

import composables.ContentLambda;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

public final class BlackoutSimpleRecomposer implements Function2 {
    public final Modifier modifier;
    public final State percentState;
    public final ContentLambda shape;
    public final ContentLambda border;
    public final int changedFlags;

    public BlackoutSimpleRecomposer(Modifier modifier, State percentState, ContentLambda shape, ContentLambda border, int changedFlags) {
        this.modifier = modifier;
        this.percentState = percentState;
        this.shape = shape;
        this.border = border;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The second argument must be a non-null Integer; its value is unused.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Setting the low bit over changedFlags turns 0 into 1 and 4 into 5 before
        // updateChangedFlags.
        BlackoutLoaderComponentKt.BlackoutLoaderComponent(modifier, percentState, shape, border, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return (Object) UnitValue.instance;
    }
}
