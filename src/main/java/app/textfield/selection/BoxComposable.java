/*
 * Composable body that emits one layout node holding a button's content, centered by a box measure
 * policy. It builds the modifier chain from the resolved background and the visuals, then creates
 * or reuses the node, applies its measure policy, locals, key hash and modifier, and runs the
 * content in box scope. When the guard fails, the whole group is skipped instead.
 */
package app.textfield.selection;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import app.launcher.Updater;
import app.primitives.UnitValue;
import app.ui.lambda.ComposableContent;
import app.ui.layout.Alignments;
import app.ui.layout.BoxMeasurePolicies;
import app.ui.layout.BoxScopes;
import app.ui.layout.MeasurePolicy;
import app.ui.layout.ModifierShapes;
import app.ui.layout.ModifierSizes;
import app.ui.modifier.Alignment;
import app.ui.modifier.ComposedModifiers;
import androidx.compose.ui.Modifier;
import app.ui.node.ComposeNode;
import app.ui.node.LayoutNode;
import app.ui.slots.RecomposeScope;
import app.ui.slots.SlotErrors;
import app.ui.unit.Dp;

public final class BoxComposable implements Function2 {
    public final ButtonResolvedBackground background;
    public final ButtonVisuals visuals;
    public final ComposableContent content;

    public BoxComposable(ButtonResolvedBackground background, ButtonVisuals visuals, ComposableContent content) {
        this.background = background;
        this.visuals = visuals;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The else branch skips to the group end, so nothing in this block is re-emitted on that
        // path.
        if (composer.I(intValue & 1, (intValue & 3) != 2)) {
            ButtonResolvedBackground buttonResolvedBackground = this.background;
            Modifier widthModifier = buttonResolvedBackground.motionWidthModifier;
            ButtonVisuals buttonVisuals = this.visuals;
            float minHeightValue = buttonVisuals.minHeight;
            Dp minHeight = new Dp(minHeightValue);
            // Icon-only buttons get no minimum height
            if (buttonVisuals.iconOnly) {
                minHeight = null;
            }
            // With iconOnly the height argument becomes 0 instead of minHeight; otherwise a
            // minHeight of 40, for example, is passed as 40. The chain order is: width modifier,
            // sizing, blur, clip with content padding, then the motion content modifier appended
            // last.
            Modifier modifier = ModifierShapes.clipped(ModifierSizes.sized(widthModifier, 0.0F, minHeight != null ? minHeight.value : 0, 1).then(buttonResolvedBackground.blurModifier), buttonVisuals.contentPadding).then(buttonResolvedBackground.motionContentModifier);
            MeasurePolicy measurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignments.center, Alignment.Companion.topStart, composer, 54);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            RecomposeScope currentRecomposeScope = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifiers.materialize(composer, modifier);
            LayoutNode.Factory constructor = ComposeNode.Companion.constructor;
            // A node can only be created when the composer has an applier; otherwise the error
            // helper runs and the explicit throw ends this path.
            if (composer.getApplier() == null) {
                SlotErrors.throwInvalidNode();
                throw null;
            }
            // While inserting, a fresh node is created from the factory; on later passes the
            // existing node is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Measure policy, composition locals, key hash, initializer and materialized modifier
            // are applied to the node in this order, all before the children are composed.
            Updater.set(composer, measurePolicy, ComposeNode.Companion.setMeasurePolicy);
            Updater.set(composer, currentRecomposeScope, ComposeNode.Companion.setResolvedCompositionLocals);
            Updater.set(composer, hashCode, ComposeNode.Companion.setCompositeKeyHash);
            Updater.init(composer, ComposeNode.Companion.initializer);
            Updater.set(composer, materializedModifier, ComposeNode.Companion.setModifier);
            // The content is called with box scope and a fixed changed value of 6, not with the
            // flags this lambda received.
            Integer changed = 6;
            this.content.content(BoxScopes.instance, composer, changed);
            // endNode closes the node opened by startReusableNode, so the content must emit inside
            // this pair.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.instance;
    }
}
