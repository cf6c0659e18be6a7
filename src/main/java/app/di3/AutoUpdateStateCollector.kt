package app.di3

import kotlinx.coroutines.flow.update
import ru.vk.store.tv.app.presentation.MainViewModel

class AutoUpdateStateCollector(
    private val viewModel: MainViewModel
) {

    /**
     * Reads the preference once per call and replaces the whole menu state with it.
     */
    suspend operator fun invoke() {
        val autoUpdateEnabled = viewModel.preferences.isAutoUpdateEnabled()

        viewModel.menuState.update {
            MainViewState(
                autoUpdateEnabled = autoUpdateEnabled
            )
        }
    }
}
