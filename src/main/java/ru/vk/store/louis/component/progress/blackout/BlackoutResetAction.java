package ru.vk.store.louis.component.progress.blackout;

import app.primitives.UnitValue;

import app.ui.slots.MutableState;

import functions.Supplier;

/**
 * Supplier that sets the held state to INFINITY_AFTER_PERCENT each time it runs; repeat calls
 * change nothing.
 */
public final class BlackoutResetAction implements Supplier {
    public final MutableState progressState;

    public BlackoutResetAction(MutableState mutableState) {
        progressState = mutableState;
    }

    @Override
    public final Object get() {
        progressState.setValue(InnerState.INFINITY_AFTER_PERCENT);
        return UnitValue.instance;
    }
}
