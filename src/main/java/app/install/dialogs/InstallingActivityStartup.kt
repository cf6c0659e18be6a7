package app.install.dialogs

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import ru.vk.store.feature.install.dialogs.impl.presentation.InstallingDialogViewModel

/**
 * Started from the delegate's onCreate: takes the dialogs' view model from the activity's store
 * (built by the delegate's provider the first time) and hands it to those waiting for it.
 */
internal class InstallingActivityStartup(
    private val activity: ComponentActivity,
    private val delegate: InstallingActivityDelegateImpl,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = delegate.installDialogs() as T
        }
        val viewModel = ViewModelProvider.create(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)[InstallingDialogViewModel::class]
        delegate.eventsHolder.complete(viewModel)
    }
}
