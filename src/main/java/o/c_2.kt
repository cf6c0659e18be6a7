package o

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper

/**
 * A context that resolves its attributes from [theme] over [base] (theme first, as the callers
 * pass it).
 */
open class c_2(theme: Int, base: Context) : ContextThemeWrapper(base, theme)
