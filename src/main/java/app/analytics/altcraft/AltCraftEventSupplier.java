/*
 * Supplies, as a Kotlin no-argument function, whatever the signed event DTO's serializer3 method
 * returns.
 */
package app.analytics.altcraft;

import ru.vk.store.lib.analytics.system.altcraft.data.remote.AltCraftEventDtoSigned;

import kotlin.jvm.functions.Function0;

public final class AltCraftEventSupplier implements Function0 {
   @Override
   public final Object invoke() {
      return AltCraftEventDtoSigned.serializer3();
   }
}
