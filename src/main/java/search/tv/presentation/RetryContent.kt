/*
 * Invoking an instance renders VoiceSearchButton that calls the stored retry callback.
 */
package search.tv.presentation

import androidx.compose.runtime.Composable

internal class RetryContent(private val onRetry: () -> Unit) {

    @Composable
    operator fun invoke() {
        VoiceSearchButton(onRetry)
    }
}
