/*
 * On each call with an h_2, checks that it is not null and then calls c() on the i0_2 captured at
 * construction, returning Unit.
 */
package app.effects.lambdas;

import h2.h_2;
import h2.i0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FocusPropertiesLambda implements Function1 {
   public final i0_2 $focusState;

   public FocusPropertiesLambda(final i0_2 $focusState) {
      this.$focusState = $focusState;
   }

   @Override
   public final Object invoke(final Object o) {
      final h_2 $this$onFocusChanged = (h_2)o;
      // A null argument throws here, before c() runs.
      Intrinsics.checkNotNullParameter($this$onFocusChanged, "<this>");
      this.$focusState.c();
      return Unit.INSTANCE;
   }
}
