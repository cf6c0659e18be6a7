/*
 * Composable body that emits one layout node and records where it lands. A remembered StateSetter
 * is attached through the modifier so the node's LayoutResult is written into selectedState. The
 * scope's children are composed inside the node, and then content renders with a remembered
 * ValueProvider of kind 0 that reads that state back. That provider throws if it is called before
 * any LayoutResult has been stored.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;

import app.compose.lambda.ComposableContent;
import app.compose.layout.BoxLayouts;
import app.compose.layout.MeasurePolicy;
import app.compose.layout.ModifierNodes;
import app.compose.modifier.Alignment;
import androidx.compose.ui.Modifier;
import app.compose.modifier.ModifierUtils;
import app.compose.node.ComposeUiNode;
import app.compose.node.LayoutNode;
import kotlin.jvm.functions.Function0;
import app.launcher.ComposerUpdater;
import app.primitives.UnitValue;
import app.ui.slots.ComposeChecks;
import app.ui.slots.CompositionContext;
import app.ui.slots.MutableState;

import kotlin.jvm.functions.Function1;

public final class LayoutContent implements app.functions.BiFunction {
   public final Modifier modifier;
   /**
    * Written by the positioning callback and read back by the provider, which requires it to be
    * non-null.
    */
   public final MutableState selectedState;
   public final ComposableContent scope;
   public final PickContentFactoryBehavior content;

   public LayoutContent(Modifier modifier, MutableState mutableState, ComposableContent scope, PickContentFactoryBehavior content) {
      this.modifier = modifier;
      this.selectedState = mutableState;
      this.scope = scope;
      this.content = content;
   }

   @Override
   public final Object apply(final Object o, final Object o1) {
      final Composer composer = (Composer) o;
      int flags = (Integer) o1;
      // The skip check uses bit 0 of flags and whether the low two bits equal exactly 2.
      if (composer.I(flags & 1, (flags & 3) != 2)) {
         Object remembered = composer.rememberedValue();
         final MutableState selectedState = this.selectedState;
         final Object empty = Composer.Companion.getEmpty();
         // Created on the first pass only; later passes reuse the same setter, so the modifier
         // receives the same callback every time.
         if (remembered == empty) {
            remembered = new StateSetter(selectedState);
            composer.updateRememberedValue(remembered);
         }

         final Function1 onPositioned = (Function1) remembered;
         final Modifier positioned = ModifierNodes.modifierFor(this.modifier, onPositioned);
         final MeasurePolicy policy = BoxLayouts.rememberBoxMeasurePolicy(Alignment.Companion.topStart, true);
         // The composer's long key is folded to an int by Long.hashCode, which XORs its high and
         // low 32 bits.
         final int keyHash = Long.hashCode(composer.A());
         final CompositionContext locals = composer.getCurrentCompositionLocalMap();
         final Modifier materialized = ModifierUtils.materialize(composer, positioned);
         final LayoutNode.Constructor constructor = ComposeUiNode.Companion.constructor;
         // Without an applier the node cannot be emitted, so this path always ends in an
         // exception.
         if (composer.getApplier() == null) {
            ComposeChecks.invalidApplier();
            throw null;
         }

         composer.startReusableNode();
         // A new node is created only while inserting; otherwise the existing node is reused.
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         ComposerUpdater.set(composer, policy, ComposeUiNode.Companion.setMeasurePolicy);
         ComposerUpdater.set(composer, locals, ComposeUiNode.Companion.setResolvedCompositionLocals);
         ComposerUpdater.set(composer, keyHash, ComposeUiNode.Companion.setCompositeKeyHash);
         ComposerUpdater.setBlock(composer, ComposeUiNode.Companion.applyOnDeactivated);
         ComposerUpdater.set(composer, materialized, ComposeUiNode.Companion.setModifier);
         Integer zero = 0;
         // Runs after the node's properties are set and before endNode, so the scope's content is
         // emitted inside this node.
         this.scope.apply(composer, zero);

         Object providerValue = composer.rememberedValue();
         // A second remembered slot, read after the setter's slot, so the two are told apart only
         // by their order.
         if (providerValue == empty) {
            providerValue = new ValueProvider(0, selectedState);
            composer.updateRememberedValue(providerValue);
         }

         final Function0 coordinatesProvider = (Function0) providerValue;
         // The provider throws "Required value was null." if content invokes it before the state
         // holds a LayoutResult.
         this.content.render(coordinatesProvider, composer, 6);
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      return UnitValue.INSTANCE;
   }
}
