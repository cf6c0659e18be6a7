/*
 * Holds the fixed list of start hours from 10 through 20 inclusive.
 */
package app.notification.settings

object DefaultStartHours {
    val startHoursVariants = (10..20).toList()
}
