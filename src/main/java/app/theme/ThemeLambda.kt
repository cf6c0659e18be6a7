/*
 * Packs several small functions into one Function1, with kind picking the branch. Kind 0 builds a
 * rounded shape from a Dp, 1 adds list items, 2 rebuilds a LocaleList, and 3 builds a fade
 * transition. input is cast to the type each branch needs, so the caller must pass the matching
 * argument.
 */
package app.theme

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.Dp
import app.bririlin.ItemComposables

class ThemeLambda(
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> RoundedCornerShape(input as Dp)

        1 -> (input as LazyListScope).run {
            // Adds eight items, each drawn by ItemComposables.itemLambda; the branch returns Unit.
            items(8, itemContent = ItemComposables.itemLambda)
            Unit
        }

        // Restores a saved list of locales; every restored entry must be non-null.
        2 -> ((input as List<Any?>)
            .map {
                // For example, ["en", "fr"] gives a LocaleList of en and fr. A false or null entry
                // becomes null, and the !! below then throws NullPointerException.
                val locale = if (it == false || it == null) null
                else Locale(it as String)
                locale!!
            })
            .let(::LocaleList)

        3 -> (input as AnimatedContentTransitionScope<*>).run {
            // Both halves last 400 ms and run at the same time, so old and new content crossfade.
            fadeIn(tween(durationMillis = 400)) togetherWith fadeOut(tween(durationMillis = 400))
        }

        else -> (input as androidx.compose.ui.text.TextLayoutResult).run {
        }
    }
}
