/*
 * An event carrying an installed app's name and icon URL, both nullable.
 */
package app.di3

import app.core.events.Event

data class AppInstalledMessageEvent(val appName: String?, val iconUrl: String?) : Event
