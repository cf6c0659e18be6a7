package app.analytics.altcraft;

import ru.vk.store.lib.analytics.system.altcraft.data.remote.AltCraftEventDtoSigned;

import app.functions.Supplier;

public final class AltCraftEventSupplier implements Supplier {
   @Override
   public final Object get() {
      // The serializer is fetched only when get is called.
      return AltCraftEventDtoSigned.serializer3();
   }
}
