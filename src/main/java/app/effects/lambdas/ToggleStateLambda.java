/*
 * Copies the value of g() from each s0_2 it receives into the captured d2_2 through setValue, and
 * returns Unit.
 */
package app.effects.lambdas;

import h2.s0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.ui.slots.d2_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Класс `ToggleStateLambda` выступает лямбдой 
 * (функцией-обёрткой с сохранёнными полями) 
 * для 1-аргументной функции вида 
 * `invoke`
 */
public final class ToggleStateLambda implements Function1 {
   public final d2_2 $state;

   public ToggleStateLambda(final d2_2 $state) {
      this.$state = $state;
   }

   @Override
   public final Object invoke(final Object o) {
      final s0_2 it = (s0_2)o;
      // A null argument is rejected here, so the stored state is left as it was.
      Intrinsics.checkNotNullParameter(it, "it");
      final Boolean result = it.g();
      this.$state.setValue(result);
      return Unit.INSTANCE;
   }
}
