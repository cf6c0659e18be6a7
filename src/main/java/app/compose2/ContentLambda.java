/*
 * Calls LanguageIllustrationKt.LanguageIllustration with the captured h_2 modifier and long color
 * each time it is invoked with a Composer and an Integer, and returns Unit.
 */
package app.compose2;

import androidx.compose.runtime.Composer;

import c2.h_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Функция-обёртка для вызова `LanguageIllustration` 
 * из `LanguageIllustrationKt`.
 */
public final class ContentLambda implements Function2 {
   public final h_2 $modifier;
   public final long $color;

   public ContentLambda(final h_2 $receiver, final long $color, final int changed) {
      this.$modifier = $receiver;
      this.$color = $color;
   }

   @Override
   public final Object invoke(final Object o, final Object o2) {
      final Composer c = (Composer)o;
      final int intValue = (int)o2;
      // The flag value is built from the constant 7, so every call passes the same flags.
      final int $$default = f10.a_2.e(7);
      LanguageIllustrationKt.LanguageIllustration(this.$modifier, this.$color, (Composer)o, $$default);
      return Unit.INSTANCE;
   }
}
