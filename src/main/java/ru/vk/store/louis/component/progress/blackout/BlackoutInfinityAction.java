package ru.vk.store.louis.component.progress.blackout;

import app.primitives.UnitValue;

import app.ui.slots.MutableState;

import functions.Supplier;

/**
 * Supplier that sets the held state to INFINITY each time it runs; repeat calls change nothing.
 */
public final class BlackoutInfinityAction implements Supplier {
    public final MutableState progressState;

    public BlackoutInfinityAction(MutableState mutableState) {
        progressState = mutableState;
    }

    @Override
    public final Object get() {
        progressState.setValue(InnerState.INFINITY);
        return UnitValue.instance;
    }
}
