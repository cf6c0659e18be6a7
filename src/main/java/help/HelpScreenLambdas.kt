/*
 * Exposes HelpScreen as a composable lambda taking a HelpDestination, which the lambda ignores.
 */
package help

import androidx.compose.runtime.Composable
import ru.vk.store.feature.help.tv.api.presentation.HelpDestination

object HelpScreenLambdas {

    @JvmField val screenLambda: @Composable (destination: HelpDestination) -> Unit =  { destination ->
        HelpScreen()
    }

}
