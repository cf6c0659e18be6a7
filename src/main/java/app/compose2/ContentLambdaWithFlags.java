/*
 * Repeats a NewVersionIllustrationKt.NewVersionIllustration call with the captured h_2 modifier,
 * long color and the two stored int flags each time it is invoked with a Composer and an Integer.
 */
package app.compose2;

import androidx.compose.runtime.Composer;

import c2.h_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Класс `ContentLambdaWithFlags` 
 * выступает функцией-обёрткой для 
 * композиции `NewVersionIllustration`.
 */
public final class ContentLambdaWithFlags implements Function2 {
   public final h_2 $modifier;
   public final long $color;
   public final int $$changed;
   public final int $$default;

   public ContentLambdaWithFlags(final h_2 $receiver, final long $color, final int $$changed, final int $$default) {
      this.$modifier = $receiver;
      this.$color = $color;
      this.$$changed = $$changed;
      this.$$default = $$default;
   }

   @Override
   public final Object invoke(final Object o, final Object o2) {
      final Composer c = (Composer)o;
      final int intValue = (int)o2;
      // Only $$changed is altered: its lowest bit is set before f10.a_2.e, so 0 becomes 1, while
      // $$default goes through as stored.
      final int $$changed = f10.a_2.e(this.$$changed | 0x1);
      NewVersionIllustrationKt.NewVersionIllustration(this.$modifier, this.$color, (Composer)o, $$changed, this.$$default);
      return Unit.INSTANCE;
   }
}
