package js

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import ru.vk.store.tv.R

/** Gives the sign-in views a context in the app's theme. */
object ThemedContexts {
    @JvmStatic
    fun wrap(context: Context): ContextThemeWrapper = ContextThemeWrapper(context, R.style.Theme_Store)
}
