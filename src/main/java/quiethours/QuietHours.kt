package quiethours

import app.notification.settings.DefaultStartHours
import kotlinx.datetime.LocalTime

/**
 * The hours in which a notification comes without sound: every hour outside the hours a
 * notification may be scheduled to start at ([DefaultStartHours], 10 to 20 o'clock).
 */
object QuietHours {
    operator fun contains(time: LocalTime): Boolean = time.hour !in DefaultStartHours.startHoursVariants
}

val quietHours = QuietHours
