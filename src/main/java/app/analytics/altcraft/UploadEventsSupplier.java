/*
 * Supplies, as a Kotlin no-argument function, the signed upload-events DTO's childSerializers
 * result.
 */
package app.analytics.altcraft;

import ru.vk.store.lib.analytics.system.altcraft.data.remote.UploadEventsDtoSigned;

import kotlin.jvm.functions.Function0;

public final class UploadEventsSupplier implements Function0 {
   
   @Override
   public final Object invoke() {
      return UploadEventsDtoSigned.childSerializers();
   }
}
