/*
 * Repeats a DialogKt.showAlert call with the title, subtitle, Producer icon and h_2 modifier
 * captured at construction each time it is invoked with a Composer and an Integer, then returns
 * Unit.
 */
package app.compose.cards;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import w1.h_2;

import wu.Producer;
import kotlin.jvm.functions.Function2;

public final class ItemLambda implements Function2 {
   public final String $title;
   public final String $subtitle;
   public final Producer $icon;
   public final h_2 $modifier;
   public final int $$changed;

   public ItemLambda(final String $title, final String $subtitle, final Producer $icon, final h_2 $modifier, final int $$changed) {
      this.$title = $title;
      this.$subtitle = $subtitle;
      this.$icon = $icon;
      this.$modifier = $modifier;
      this.$$changed = $$changed;
   }

   @Override
   public final Object invoke(final Object o, final Object o2) {
      return this.t(o, o2);
   }

   public final Object t(final Object o, final Object o2) {
      final Composer c = (Composer)o;
      final int intValue = (int)o2;
      // The stored flags get their lowest bit set, so 4 becomes 5, before f10.a_2.e; the Composer
      // is the only call argument taken from invoke.
      final int $$changed = f10.a_2.e(this.$$changed | 0x1);
      DialogKt.showAlert(this.$title, this.$subtitle, this.$icon, this.$modifier, (Composer)o, $$changed);
      return Unit.INSTANCE;
   }
}
