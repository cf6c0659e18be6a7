package app.rustore.update3

import ru.vk.store.feature.rustore.update.impl.domain.InstallUseCase

// Re-enters invoke with placeholder arguments.
suspend fun InstallUseCase.invoke() = invoke(0L, null, null)
