package app.di3

import kotlinx.coroutines.flow.update
import ru.vk.store.tv.app.presentation.MainViewModel

class AutoUpdateStateCollector(
    private val viewModel: MainViewModel
) {

    /**
     * Asks the interactor once per call and replaces the whole menu state with its answer.
     */
    suspend operator fun invoke() {
        val autoUpdateEnabled = viewModel.isAutoUpdateSupportedInteractor()

        viewModel.stateFlow.update {
            MainViewState(
                autoUpdateEnabled = autoUpdateEnabled
            )
        }
    }
}
