/*
 * Creates one shared EmojiReadyHolder; readyState is left null unless EmojiCompat is configured
 * before loadReadyState is called.
 */
package app.text2

import androidx.emoji2.text.EmojiCompat

internal object EmojiSupport {
    val instance = EmojiReadyHolder().apply {
        readyState = when (EmojiCompat.isConfigured()) {
            true -> loadReadyState()
            false -> null
        }
    }
}
