/*
 * Ignores its argument and wraps the stored content in a new LayerContent on each call.
 */
package app.compose.ui;

import kotlin.jvm.functions.Function1;

public final class ContentFactoryLambda implements Function1 {
   public final PickContentFactoryBehavior content;

   public ContentFactoryLambda(PickContentFactoryBehavior content) {
      this.content = content;
   }

   @Override
   public final Object invoke(final Object o) {
      return new LayerContent(this.content);
   }
}
