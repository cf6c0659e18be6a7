package app.rustore.update3

import ru.vk.store.feature.rustore.update.impl.domain.HandleInstallStatusUseCase

// Re-enters isRuStoreNativeSession with a placeholder argument.
suspend fun isRuStoreNativeSession(handleInstallStatusUseCase: HandleInstallStatusUseCase) =
    handleInstallStatusUseCase.isRuStoreNativeSession(0)
