/*
 * Holds every argument for one DialogKt.showConfirmDialog call, namely an icon and a confirm
 * action as Producer values, four strings and two int flags, and repeats that call each time it is
 * invoked with a Composer. invoke hands both arguments to t, which builds the change flags, makes
 * the call and returns Unit.
 */
package app.compose.cards;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import wu.Producer;
import kotlin.jvm.functions.Function2;

/**
 * Класс `CardContentLambda` выступает лямбдой 
 * (функцией-обёрткой с сохранёнными полями) 
 * для вызова `showConfirmDialog` из `DialogKt`.
 */
public final class CardContentLambda implements Function2 {
   public final Producer $icon;
   public final String $title;
   public final String $subtitle;
   public final String $confirmText;
   public final String $cancelText;
   public final Producer $onConfirm;
   public final int $$changed;
   public final int $$default;

   /**
    * Конструктор, создающий экземпляр лямбды 
    * для вызова `showConfirmDialog` из `DialogKt`.
    */
   public CardContentLambda(final Producer $icon, final String $title, final String $subtitle, final String $confirmText, final String $cancelText, final Producer $onConfirm, final int $$changed, final int $$default) {
      this.$icon = $icon;
      this.$title = $title;
      this.$subtitle = $subtitle;
      this.$confirmText = $confirmText;
      this.$cancelText = $cancelText;
      this.$onConfirm = $onConfirm;
      this.$$changed = $$changed;
      this.$$default = $$default;
   }

   public final Object t(final Object o, final Object o2) {
      final Composer c = (Composer)o;
      // The (int) cast unboxes an Integer, so a null or non-Integer second argument throws here.
      final int intValue = (int)o2;
      // Setting the lowest bit turns stored flags 6 into 7 and leaves 7 as 7 before f10.a_2.e;
      // $$default is passed on unchanged.
      final int $changed = f10.a_2.e(this.$$changed | 0x1);
      DialogKt.showConfirmDialog(this.$icon, this.$title, this.$subtitle, this.$confirmText, this.$cancelText, this.$onConfirm, (Composer)o, $changed, this.$$default);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(final Object o, final Object o2) {
      return this.t(o, o2);
   }
}
