package app.analytics.altcraft;

import ru.vk.store.lib.analytics.system.altcraft.data.remote.UploadEventsDtoSigned;

import app.functions.Supplier;

public final class UploadEventsSupplier implements Supplier {
   
   @Override
   public final Object get() {
      // Returns the child serializers, fetched only when get runs.
      return UploadEventsDtoSigned.childSerializers();
   }
}
