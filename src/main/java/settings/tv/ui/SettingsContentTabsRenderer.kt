package settings.tv.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import ru.vk.store.feature.settings.tv.api.presentation.SettingsDestination

// --- Composable для табов ---
class SettingsContentTabsRenderer(private val sections: State<List<SettingsContentSection>>) :
    Function3<SettingsDestination, Composer, Int, Unit> {
    override fun invoke(
        dest: SettingsDestination,
        composer: Composer,
        i: Int
    ) {
        // Destination and flags are ignored; reading sections.value makes composition follow state
        // changes.
        // The compiler makes the body a ComposableLambda: a checked cast to Function3 would fail, as that type
        // is also a Function2, which Kotlin's arity check finds first.
        (content as ComposableLambda).invoke(dest, composer, i)
    }

    /** The composable body; the compiler gives it the (destination, composer, flags) form called above. */
    private val content: @Composable (SettingsDestination) -> Unit = { SettingsScreen(sections.value) }
}
