/*
 * Supplier with two behaviours by kind: kind 0 pastes the clipboard into the field through its
 * selection controller and returns true, and any other kind keeps an EffectNode's delegated effect
 * matched to whether LocalLookup provides an EffectConfig.
 */
package app.ui;

import anim.MotionSpec;

import app.ui5.ColorSource;
import app.ui5.EffectConfig;
import app.ui5.EffectLocals;
import app.ui5.EffectNode;
import app.ui5.PendingActionProvider;

import app.primitives.UnitValue;

import effects.EffectDefaults;
import effects.EffectDelegate;

import kotlin.jvm.functions.Function0;

import interaction.InteractionSourceRef;

import nodes.BaseNode;
import nodes.LocalLookup;

public final class ToggleSupplier implements Function0 {
    public final int kind;
    public final BaseNode source;

    /**
     * The node comes first and the kind second, unlike the other kind-based suppliers in this
     * package.
     */
    public ToggleSupplier(BaseNode source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        BaseNode node = this.source;
        switch (i) {
            case 0:
                FieldNode fieldNode = (FieldNode) node;
                fieldNode.selection.pasteClipboard();
                return Boolean.TRUE;
            default:
                EffectNode effectNode = (EffectNode) node;
                // With no config, the current delegate, if any, is undelegated and the field is
                // cleared, so repeated calls do nothing further.
                if ((EffectConfig) LocalLookup.read(effectNode, EffectLocals.LOCAL_CONFIG) == null) {
                    EffectDelegate current = effectNode.effect;
                    if (current != null) {
                        effectNode.undelegate(current);
                    }
                    effectNode.effect = null;
                } else if (effectNode.effect == null) {
                    ColorSource colorSource = new ColorSource(effectNode);
                    PendingActionProvider pendingActionProvider = new PendingActionProvider(0, effectNode);
                    InteractionSourceRef interactionSource = effectNode.interactionSource;
                    boolean bounded = effectNode.bounded;
                    float radius = effectNode.radius;
                    MotionSpec<Float> spec = EffectDefaults.SPEC;
                    EffectDelegate created = new EffectDelegate(interactionSource, bounded, radius, colorSource, pendingActionProvider);
                    effectNode.delegate(created);
                    // The field is set after delegate(), so it only records a delegate that has
                    // been attached.
                    effectNode.effect = created;
                }
                return UnitValue.instance;
        }
    }
}
