/*
 * Zero-argument factory whose result is picked by kind. Kind 0 gives a new
 * AuthContinuationForServiceResponse, and kinds 1 and 2 give serializers. Kind 3 gives the unit
 * value, and any other kind gives PatchingErrorWorkData.INSTANCE.
 */
package app.provider;

import app.auth6.AuthContinuationForServiceResponse;
import kotlin.jvm.functions.Function0;
import app.primitives.UnitValue;
import app.rustore.update.PatchingErrorWorkData;

import ru.vk.store.feature.storeapp.details.privacy.api.presentation.StoreAppPrivacyDestination;
import ru.vk.store.feature.storeapp.install.impl.data.InstallFilesMetadataDto;

public final class ProviderFactory implements Function0 {
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 allocates with new on each call; the other kinds return values reached
        // through INSTANCE or Companion objects.
        switch (this.kind) {
            case 0:
                return new AuthContinuationForServiceResponse();
            case 1:
                // The serializer of InstallTaskDto.PrepareDownload's installFilesMetadata field.
                return InstallFilesMetadataDto.Companion.serializer();
            case 2:
                return StoreAppPrivacyDestination.Graph.INSTANCE.serializer();
            case 3:
                return UnitValue.INSTANCE;
            default:
                return PatchingErrorWorkData.INSTANCE;
        }
    }
}
