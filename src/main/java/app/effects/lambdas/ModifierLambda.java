package app.effects.lambdas;

import h2.i0_2;
import h2.y_2;

import app.ixlenix.IxleNixWidthLayoutNode;

import app.topbar.TopBarLambda;

import kotlin.Unit;

import k3.k0_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Класс `ModifierLambda` выступает лямбдой 
 * (функцией-обёрткой с сохранёнными полями) 
 * для 1-аргументной функции вида 
 * `invoke`
 */
public final class ModifierLambda implements Function1 {
   public final int classId;
   public final Object captured;

   public ModifierLambda(int ignored, final Object turn) {
      this.classId = ignored;
      this.captured = turn;
   }

   @Override
   public final Object invoke(final Object o) {
      // classId 0 needs captured as an i0_2, 1 needs a IxleNixWidthLayoutNode, and any other
      // value needs a String. A wrong type throws ClassCastException.
      switch(classId) {
         case 0:
            final y_2 $this$focusProperties = (y_2)o;
            Intrinsics.checkNotNullParameter($this$focusProperties, "$this$focusProperties");
            // Both lambdas capture the same i0_2 instance.
            $this$focusProperties.b(new FocusPropertiesLambda((i0_2)this.captured));
            $this$focusProperties.e(new TopBarLambda(1, (i0_2)this.captured));
            return Unit.INSTANCE;
         case 1:
            ((Long)o).getClass();
            c3.k_2.f((IxleNixWidthLayoutNode)this.captured).Q();
            return Unit.INSTANCE;
         default:
            final String result = (String)this.captured;
            final k0_2 $this$semantics = (k0_2)o;
            Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
            k3.g0_2.b($this$semantics, result);
            return Unit.INSTANCE;
      }
   }
}
