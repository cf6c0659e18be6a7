/*
 * Compose-immutable wrapper around one ShowcaseState; of(apps) simply calls the constructor.
 */
package showcase.tv.presentation

import androidx.compose.runtime.Immutable

@Immutable
data class ShowcaseState2(
    val apps: ShowcaseState,
) {

    companion object {
        fun of(apps: ShowcaseState) = ShowcaseState2(apps)
    }
}
