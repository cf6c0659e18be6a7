package app.launcher;

import androidx.compose.runtime.ProvidableCompositionLocal;

import app.config.provider.ConfigSupplier;
import app.util.SerializationUtils;

/** Its composition local; unprovided, it reads null (ConfigSupplier kind 1). */
public final class FinalizeDownloadingUseCase {
    public static final ProvidableCompositionLocal compositionLocal = SerializationUtils.createLocal(new ConfigSupplier(1));
}
