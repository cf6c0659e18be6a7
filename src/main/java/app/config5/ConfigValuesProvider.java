/*
 * ValuesProvider that returns the owning Omicron's current status parameters, read from its
 * logic's status flow on every getValues call, so the owner's logic must already be set by
 * initialize.
 */
package app.config5;


import java.util.Map;

import registry.ValuesProvider;

public final class ConfigValuesProvider implements ValuesProvider {
    public final Omicron owner;

    public ConfigValuesProvider(Omicron owner) {
        this.owner = owner;
    }

    @Override // registry.ValuesProvider
    public final Map getValues() {
        return this.owner.logic.statusFlow.getValue().getParams();
    }
}
