/*
 * Composable body that animates an image vector between two states and draws it. It starts one
 * transition on atEnd and lets each target's renderer fill a remembered holder of animated State
 * values, using that shared transition and the state's total duration. The holders are collected
 * by target name, and targets that share a name are merged into the first holder registered for
 * that name. The resulting name-to-holder map goes to the vector's root group for drawing. When
 * the flags check fails, the group is skipped and nothing is animated or drawn in this pass.
 */
package app.animation;

import androidx.compose.runtime.Composer;

import app.animation.core.Transition;
import app.animation.core.Transitions;
import app.collections.ItemMap;
import app.collections.MapFactory;
import app.collections.MapWrapper;
import app.color.Color2;
import app.functions.ModifierFactory4;
import app.graphics.ImageVector;
import app.graphics.VectorGroup;
import app.morph.MorphEntry;
import app.morph.MorphRenderer;
import app.morph.MorphState;
import app.morph.RecreateOutdatedSessionContinuation;
import app.primitives.UnitValue;
import app.ui.slots.State;

import java.util.ArrayList;

public final class TransitionContent implements ModifierFactory4 {
   /**
    * Target state handed to the transition; every renderer below receives that same transition.
    */
   public final boolean atEnd;
   public final MorphState state;

   public TransitionContent(boolean atEnd, MorphState state) {
      this.atEnd = atEnd;
      this.state = state;
   }

   @Override
   public final Object invoke(Object o, Object o1, Object o2, Object o3) {
      MorphState state = this.state;
      ImageVector imageVector = state.imageVector;
      Composer composer = (Composer) o2;
      int flags = (Integer) o3;
      // The check uses bit 0 of flags and whether the 0x81 bits equal exactly 128; for flags of
      // 128 the second argument is false.
      if (composer.I(flags & 1, (flags & 0x81) != 128)) {
         Transition transition = Transitions.updateTransition(atEnd, imageVector.name, composer, 0);
         // Built fresh on each pass and keyed by target name.
         ItemMap overridesByName = MapFactory.create();
         composer.U(-285052463);
         ArrayList targets = state.targets;
         int count = targets.size();
         for (int i = 0; i < count; i++) {
            MorphEntry entry = (MorphEntry) targets.get(i);
            MorphRenderer renderer = entry.animator;
            String name = entry.name;
            // Every target gets the state's total duration, not a duration of its own.
            int duration = state.totalDuration;
            composer.U(-675540879);
            Object remembered = composer.rememberedValue();
            // The first pass creates the holder and remembers it; later passes get the same holder
            // back at this position, so the renderer updates it in place.
            if (remembered == Composer.Companion.getEmpty()) {
               remembered = new RecreateOutdatedSessionContinuation();
               composer.updateRememberedValue(remembered);
            }
            RecreateOutdatedSessionContinuation overrides = (RecreateOutdatedSessionContinuation) remembered;
            // Properties the renderer does not animate stay null, and the merge below treats null
            // as nothing to copy.
            renderer.render(transition, overrides, duration, composer, 0);
            composer.J();
            RecreateOutdatedSessionContinuation existing = (RecreateOutdatedSessionContinuation) overridesByName.get(name);
            if (existing != null) {
               // Merge the values animated for this target into the entry already registered under its name
               State<Float> rotation = overrides.rotation;
               // Each non-null property overwrites the first holder's. For example, if the earlier
               // target set rotation and the later one sets rotation and fillColor, the merged
               // holder ends with the later rotation and fillColor and keeps the earlier target's
               // other properties.
               if (rotation != null) {
                  existing.rotation = rotation;
               }
               State<Float> pivotX = overrides.pivotX;
               if (pivotX != null) {
                  existing.pivotX = pivotX;
               }
               State<Float> pivotY = overrides.pivotY;
               if (pivotY != null) {
                  existing.pivotY = pivotY;
               }
               State<Float> scaleX = overrides.scaleX;
               if (scaleX != null) {
                  existing.scaleX = scaleX;
               }
               State<Float> scaleY = overrides.scaleY;
               if (scaleY != null) {
                  existing.scaleY = scaleY;
               }
               State<Float> translateX = overrides.translateX;
               if (translateX != null) {
                  existing.translateX = translateX;
               }
               State<Float> translateY = overrides.translateY;
               if (translateY != null) {
                  existing.translateY = translateY;
               }
               // Path data is held as an untyped State, unlike the typed float and color states
               // around it.
               State pathData = overrides.pathData;
               if (pathData != null) {
                  existing.pathData = pathData;
               }
               State<Color2> fillColor = overrides.fillColor;
               if (fillColor != null) {
                  existing.fillColor = fillColor;
               }
               State<Color2> strokeColor = overrides.strokeColor;
               if (strokeColor != null) {
                  existing.strokeColor = strokeColor;
               }
               State<Float> strokeAlpha = overrides.strokeAlpha;
               if (strokeAlpha != null) {
                  existing.strokeAlpha = strokeAlpha;
               }
               State<Float> fillAlpha = overrides.fillAlpha;
               if (fillAlpha != null) {
                  existing.fillAlpha = fillAlpha;
               }
               State<Float> trimPathStart = overrides.trimPathStart;
               if (trimPathStart != null) {
                  existing.trimPathStart = trimPathStart;
               }
               State<Float> trimPathEnd = overrides.trimPathEnd;
               if (trimPathEnd != null) {
                  existing.trimPathEnd = trimPathEnd;
               }
               State<Float> trimPathOffset = overrides.trimPathOffset;
               if (trimPathOffset != null) {
                  existing.trimPathOffset = trimPathOffset;
               }
               State<Float> strokeWidth = overrides.strokeWidth;
               if (strokeWidth != null) {
                  existing.strokeWidth = strokeWidth;
               }
            } else {
               // The first holder seen for a name becomes the one that later targets with the same
               // name merge into.
               overridesByName.put(name, overrides);
            }
         }

         composer.J();
         VectorGroup root = imageVector.root;
         MapWrapper values = new MapWrapper<>(overridesByName);
         Integer zero = 0;
         // Draws the root group with zero flags, handing it the map from target name to merged
         // holder.
         ComposableLambdas.renderGroup.invoke(root, values, composer, zero);
      } else {
         composer.skipToGroupEnd();
      }

      return UnitValue.INSTANCE;
   }
}
