package js

import android.content.Context
import o.c_2
import ru.vk.store.tv.R

/** Gives the sign-in views a context in the app's theme. */
object ThemedContexts {
    @JvmStatic
    fun wrap(context: Context): c_2 = c_2(R.style.Theme_Store, context)
}
