package app.events

import app.core.events.Event

/**
 * [text] - текст для шаринга
 */
data class ShareEvent(
    val text: String? = null
) : Event
