/*
 * Turns an installed StoreApp into an InstallSuccess snackbar event. The event is sent only while
 * the lifecycle observer reports the app as started; otherwise it is dropped.
 */
package app.di3

import ru.vk.store.feature.storeapp.api.domain.StoreApp
import ru.vk.store.tv.app.presentation.MainViewModel
import ru.vk.store.tv.app.presentation.SnackbarEvent

class MainViewModelAppObserver(private val viewModel: MainViewModel) {
  suspend operator fun invoke(app: StoreApp) {
    val isForeground = viewModel.appLifecycleLib.observer.isStarted
    if (isForeground) {
      val snackbarEvent = SnackbarEvent.InstallSuccess(app.name, app.iconUrl.value)
      // trySend does not suspend, so if the channel cannot accept the event right now, it is lost.
      viewModel.eventChannel.trySend(snackbarEvent)
    }
  }
}
