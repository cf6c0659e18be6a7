/*
 * Zero-argument action that selects a fixed tab: get passes the captured destination to onSelect
 * and returns Unit, letting a click handler that takes no arguments trigger a specific selection.
 */
package app.tv.menu;

import app.primitives.UnitValue;

import functions.Supplier;

import kotlin.jvm.functions.Function1;

import ru.vk.store.feature.menu.tv.api.presentation.TabDestination;

public final class TabSelectAction implements Supplier {
    public final Function1 onSelect;
    public final TabDestination destination;

    public TabSelectAction(Function1 onSelect, TabDestination destination) {
        this.onSelect = onSelect;
        this.destination = destination;
    }

    @Override
    public final Object get() {
        onSelect.invoke(destination);
        return UnitValue.instance;
    }
}
