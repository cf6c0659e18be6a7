package ru.vk.store.louis.component.progress.blackout;

import app.primitives.UnitValue;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that sets the held state to INFINITY each time it runs; repeat calls change nothing.
 */
public final class BlackoutInfinityAction implements Function0 {
    public final MutableState progressState;

    public BlackoutInfinityAction(MutableState mutableState) {
        progressState = mutableState;
    }

    @Override
    public final Object invoke() {
        progressState.setValue(InnerState.INFINITY);
        return UnitValue.instance;
    }
}
