/*
 * Semantics block for a dismissible element. It marks the element disabled when requested, makes a
 * click run DismissAction kind 0 on the captured state, and sets the state description.
 */
package app.ui5;

import app.semantics.ActionValue;
import app.semantics.SemanticsAccessors;
import app.semantics.SemanticsActions;
import app.semantics.SemanticsKey;
import app.semantics.SemanticsProperties;
import app.semantics.SemanticsPropertyReceiver;
import app.semantics.StateValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class SemanticsConfigurer implements Function1 {
    public final boolean disabled;
    public final String description;
    public final DismissibleState state;

    public SemanticsConfigurer(boolean disabled, String description, DismissibleState state) {
        this.disabled = disabled;
        this.description = description;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        // Disabled is written only when the flag is true; when the flag is false the key is left
        // as it was rather than cleared.
        if (this.disabled) {
            KProperty<Object>[] properties = SemanticsAccessors.delegatedProperties;
            SemanticsKey disabledKey = SemanticsProperties.Disabled;
            KProperty<Object> property = SemanticsAccessors.delegatedProperties[3];
            semanticsPropertyReceiver.set(disabledKey, new StateValue(0));
        }
        DismissAction dismissAction = new DismissAction(0, this.state);
        KProperty<Object>[] properties = SemanticsAccessors.delegatedProperties;
        // The click action has a null label, and invoking it dismisses the state and returns TRUE.
        semanticsPropertyReceiver.set(SemanticsActions.Click, new ActionValue<>(null, dismissAction));
        SemanticsKey stateDescriptionKey = SemanticsProperties.StateDescription;
        KProperty<Object> property = SemanticsAccessors.delegatedProperties[2];
        // StateDescription is written on every call, even when description is null.
        semanticsPropertyReceiver.set(stateDescriptionKey, this.description);
        return Unit.INSTANCE;
    }
}
