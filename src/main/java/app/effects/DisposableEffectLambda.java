/*
 * Captures a ThrowingCloseable and a b2_2 for a one-argument function whose argument is cast to
 * n0_2 and checked for null before anything else runs.
 */
package app.effects;

import closeable.stub.ThrowingCloseable;

import kotlin.jvm.functions.Function1;

import app.ui.slots.b2_2;
import app.ui.slots.n0_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Класс `DisposableEffectLambda` выступает лямбдой 
 * (функцией-обёрткой с сохранёнными полями) 
 * для 1-аргументной функции вида 
 * `invoke`
 */
public final class DisposableEffectLambda implements Function1 {
   public final ThrowingCloseable $focusManager;
   public final b2_2 $focusState;

   public DisposableEffectLambda(final ThrowingCloseable $focusManager, final b2_2 $focusState) {
      this.$focusManager = $focusManager;
      this.$focusState = $focusState;
   }

   @Override
   public final Object invoke(final Object o) {
      Intrinsics.checkNotNullParameter((n0_2)o, "$this$DisposableEffect");
      // The getClass() call reads nothing; it fails with NullPointerException when $focusManager
      // is null.
      this.$focusManager.getClass();
      throw null;
   }
}
