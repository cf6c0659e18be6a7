package ru.vk.store.louis.component.progress.blackout;

import app.primitives.UnitValue;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that sets the held state to INFINITY_AFTER_PERCENT each time it runs; repeat calls
 * change nothing.
 */
public final class BlackoutResetAction implements Function0 {
    public final MutableState progressState;

    public BlackoutResetAction(MutableState mutableState) {
        progressState = mutableState;
    }

    @Override
    public final Object invoke() {
        progressState.setValue(InnerState.INFINITY_AFTER_PERCENT);
        return UnitValue.instance;
    }
}
