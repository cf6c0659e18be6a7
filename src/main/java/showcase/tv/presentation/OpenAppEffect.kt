/*
 * An effect that, when run, reports a click by passing the app's package name and its list
 * position to onClick.
 */
package showcase.tv.presentation

import kotlinx.coroutines.CoroutineScope
import ru.vk.store.feature.storeapp.api.domain.StoreApp

internal class OpenAppEffect(
    private val onClick: (String, Int) -> Unit,
    private val app: StoreApp,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onClick(app.packageName, index)
    }
}
