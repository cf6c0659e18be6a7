/*
 * Semantics block for the loader: it sets isLoadingKey to whether the inner state held in
 * innerStateHolder differs from InnerState.NONE. It always sets isOverlayOnlyKey to false.
 */
package ru.vk.store.louis.component.progress.blackout;

import app.primitives.UnitValue;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import reflect.PropertyReference;

import semantics.SemanticsPropertyKey;
import semantics.SemanticsReceiver;

public final class BlackoutSemanticsApplier implements Function1 {
    public final State progressState;
    public final MutableState innerStateHolder;

    public BlackoutSemanticsApplier(State state, MutableState mutableState) {
        progressState = state;
        innerStateHolder = mutableState;
    }

    @Override
    public final Object invoke(Object p1) {
        SemanticsReceiver receiver = (SemanticsReceiver) p1;
        Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
        // INFINITY gives true here and NONE gives false.
        boolean innerState = (InnerState) innerStateHolder.getValue() != InnerState.NONE;
        SemanticsPropertyKey key = BlackoutLoaderComponentKt.isLoadingKey;
        PropertyReference<Object>[] properties = BlackoutLoaderComponentKt.properties;
        PropertyReference<Object> loadingProperty = properties[0];
        Boolean loading = innerState;
        // getClass() throws on a null key before set is called.
        key.getClass();
        receiver.set(key, loading);

        this.progressState.getValue();
        SemanticsPropertyKey overlayKey = BlackoutLoaderComponentKt.isOverlayOnlyKey;
        PropertyReference<Object> overlayProperty = properties[1];
        // Overlay-only is false on every call, whatever progressState holds.
        Boolean overlayOnly = false;
        overlayKey.getClass();
        receiver.set(overlayKey, overlayOnly);

        return UnitValue.instance;
    }

}
