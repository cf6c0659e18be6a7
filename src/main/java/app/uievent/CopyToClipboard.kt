package app.uievent

import app.core.events.Event

/** Asks the activity to put [text] on the clipboard under [label] (ActivityEventHandler). */
data class CopyToClipboard(val label: String, val text: String) : Event
