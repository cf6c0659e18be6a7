/*
 * Exposes the application-wide Context obtained from the given App.
 */
package app.config5

import android.content.Context
import ru.vk.store.tv.app.presentation.App

class AppContextHolder(
    app: App,
    dataId: DataId,
) {
    @JvmField val context: Context = app.applicationContext

}
