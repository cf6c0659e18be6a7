/*
 * Restart lambda for BlackoutLoaderLayout: when Compose invokes it, it calls BlackoutLoaderLayout
 * again with the captured modifier, percent state, colors, size spec and content lambda. It also
 * passes the captured flags through updateChangedFlags.
 */
package ru.vk.store.louis.component.progress.blackout;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import androidx.compose.runtime.State;

import composables.ContentLambda;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

public final class BlackoutLayerRecomposer implements Function2 {
    public final Modifier modifier;
    public final State percentState;
    public final BlackoutColor colors;
    public final LoaderSizeSpec contentSlot;
    public final ContentLambda style;
    public final int changedFlags;

    public BlackoutLayerRecomposer(Modifier modifier, State percentState, BlackoutColor colors, LoaderSizeSpec contentSlot, ContentLambda style, int changedFlags) {
        this.modifier = modifier;
        this.percentState = percentState;
        this.colors = colors;
        this.contentSlot = contentSlot;
        this.style = style;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The second argument is only checked to be a non-null Integer.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The low bit is forced on over the stored flags, so stored flags of 6 are passed as 7,
        // and 7 stays 7.
        BlackoutLoaderComponentKt.BlackoutLoaderLayout(this.modifier, this.percentState, this.colors, this.contentSlot, this.style,
                composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return (Object) UnitValue.instance;
    }
}
