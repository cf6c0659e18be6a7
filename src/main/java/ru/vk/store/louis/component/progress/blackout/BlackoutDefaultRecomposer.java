/*
 * Restart lambda for BlackoutLoaderCanvas: when Compose invokes it with a Composer, it calls
 * BlackoutLoaderCanvas again with the five captured arguments and updateChangedFlags(1). That call
 * therefore carries only the low flag bit and none of the caller's earlier changed flags.
 */
package ru.vk.store.louis.component.progress.blackout;

import androidx.compose.runtime.Composer;

import app.animation4.CommonLoaderData;
import app.animation4.InnerCircleData;
import app.animation4.OuterCircleData;

import app.primitives.UnitValue;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

public final class BlackoutDefaultRecomposer implements Function2 {
    public final LoaderSizeSpec modifier;
    public final CommonLoaderData commonData;
    public final OuterCircleData outerData;
    public final InnerCircleData innerData;
    public final Modifier style;

    public BlackoutDefaultRecomposer(LoaderSizeSpec modifier, CommonLoaderData commonData, OuterCircleData outerData, InnerCircleData innerData, Modifier style, int changedFlags) {
        this.modifier = modifier;
        this.commonData = commonData;
        this.outerData = outerData;
        this.innerData = innerData;
        this.style = style;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Casting the second argument to Integer and calling getClass() makes a null or
        // non-Integer argument throw; its value is otherwise ignored.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        BlackoutLoaderComponentKt.BlackoutLoaderCanvas(this.modifier, this.commonData, this.outerData, this.innerData, this.style, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return UnitValue.instance;
    }
}
