/*
 * Event that carries an Intent for an activity to be started.
 */
package app.events

import android.content.Intent
import app.core.events.Event

data class StartActivityEvent(@JvmField val intent: Intent) : Event
