/*
 * Returns a value chosen by kind, with no source object. Kinds 1 and 3 never return normally:
 * after their call, throw null raises an exception if the call itself did not. Kind 0 returns null
 * after reading a static field, and kind 2 returns Market.current.
 */
package app.compose.ui;

import app.config3.AppConfig;
import kotlin.jvm.functions.Function0;
import app.market.FeatureFlags;
import app.market.Market;
import app.primitives.Lazy;
import app.resources.ResourceLoader;
import app.ui.slots.CompositionLocal;
import app.ui.slots.StateHolder;

import ru.vk.store.feature.advertisement.api.domain.AdChoice;

public final class ConstantProvider implements Function0 {
   public final int kind;

   public ConstantProvider(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         {
            CompositionLocal local = ContentLocals.local;
            return null;
         }
      case 1:
         {
            Lazy configLazy = AppConfig.configLazy;
            AppConfig.requireConfig();
            throw null;
         }
      case 2:
         {
            StateHolder state = FeatureFlags.state;
            return Market.current;
         }
      case 3:
         ResourceLoader.loadDefaults();
         throw null;
      // Every kind other than 0 to 3 lands here.
      default:
         return AdChoice.create();
      }
   }
}
