/*
 * Callback keyed by kind. Kind 0 checks the DI state of a BaseAuthFragment and does not return
 * normally, and any kind other than 0 and 1 builds PermissionsAnalytics from an UpdateComponent's
 * analytics sender. Kind 1 reads the current LocalIndication for a ClickableNode, requires it to
 * be a BorderModifierFactory and stores it. When that replaces a different factory, it drops the
 * node's indication node and rebuilds it.
 */
package app.ui.indication;

import app.miniapp.state.BorderModifierFactory;
import app.miniapp.state.ClickableNode;
import app.miniapp.state.IndicationLocals;
import app.miniapp.state.IndicationSource;
import app.permission.request.PermissionsAnalytics;
import app.primitives.UnitValue;
import app.update2.UpdateComponent;
import app.util.DiStateGuards;
import errors.Errors;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import nodes.ModifierNode;
import nodes.NodeLocals;

/** Generated factory. */
public final class IndicationUpdater implements Function0 {
    private final int kind;
    private final Object payload;

    public IndicationUpdater(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                DiStateGuards.requireFragmentDiState((BaseAuthFragment) payload);
                throw null;
            case 1:
                ClickableNode self = (ClickableNode) payload;
                IndicationSource indication = (IndicationSource) NodeLocals.currentValue(self, IndicationLocals.localIndication);
                // Only a BorderModifierFactory passes this check; a null indication also fails it,
                // because instanceof is false for null.
                if (!(indication instanceof BorderModifierFactory)) {
                    Errors.fail("clickable only supports IndicationNodeFactory instances " +
                            "provided to LocalIndication, but Indication was provided instead. " +
                            "Either migrate the Indication implementation to implement " +
                            "IndicationNodeFactory, or use the other clickable overload that takes" +
                            " an Indication parameter, and explicitly pass LocalIndication.current" +
                            " there. The Indication instance provided here was: " +
                            indication);
                }
                // Kept before the overwrite so the check below can tell a first assignment, where
                // it is null, from a replacement; an equal factory also skips the rebuild.
                BorderModifierFactory oldIndication = self.indicationFactory;
                BorderModifierFactory indicationInstance = (BorderModifierFactory) indication;
                self.indicationFactory = indicationInstance;
                // A changed indication drops the current node and rebuilds it.
                if (oldIndication != null && !Intrinsics.areEqual(indicationInstance, oldIndication)) {
                    ModifierNode node = self.indicationNode;
                    // With no node yet and deferIndication true, creation stays deferred and
                    // nothing happens. Otherwise any existing node is detached before
                    // updateIndication makes a new one.
                    if (node != null || !self.deferIndication) {
                        if (node != null) {
                            self.detachNode(node);
                        }
                        self.indicationNode = null;
                        self.updateIndication();
                    }
                }
                return UnitValue.instance;
            default:
                UpdateComponent holder = (UpdateComponent) payload;
                return new PermissionsAnalytics(holder.analyticsSender);
        }
    }
}
