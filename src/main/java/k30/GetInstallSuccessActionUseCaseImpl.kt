package k30

import ru.vk.store.feature.install.dialogs.api.InstallDialogsRemoteConfig
import ru.vk.store.feature.install.dialogs.api.domain.InstallSuccessAction

/**
 * Чекает флаг remote config, который включает снекбар после установки приложения.
 */
internal class GetInstallSuccessActionUseCaseImpl(
    private val remoteConfig: InstallDialogsRemoteConfig,
) {

    /**
     * Returns SHOW_SNACKBAR only while the remote flag is on, and NONE otherwise.
     */
    suspend fun invoke(): InstallSuccessAction {
        return if (remoteConfig.isSuccessSnackbarEnabled()) InstallSuccessAction.SHOW_SNACKBAR else InstallSuccessAction.NONE
    }
}
