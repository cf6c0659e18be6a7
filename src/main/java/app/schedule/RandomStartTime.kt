package app.schedule

import androidx.work.WorkManager
import java.util.Calendar
import kotlin.random.Random

/**
 * Picks a random moment within one of [startHourVariants], today or tomorrow.
 *
 * @return delay until that moment in ms
 */
internal fun millisUntilRandomStart(
  workManager: WorkManager,
  startHourVariants: List<Int>,
): Long {
  // The captured moment is now, not midnight, and the returned delay is measured from it.
  val now = Calendar.getInstance()
  val startOfDayMillis = now.timeInMillis

  // An empty startHourVariants throws NoSuchElementException.
  val hour = startHourVariants.random()
  val minute = Random.nextInt(60)
  val second = Random.nextInt(60)

  now.run {
    set(Calendar.HOUR_OF_DAY, hour)
    set(Calendar.MINUTE, minute)
    set(Calendar.SECOND, second)
    // A moment already past moves to tomorrow, so the delay is never negative: at 14:00, picking
    // 09:30:15 gives 19h30m15s.
    if (timeInMillis < startOfDayMillis) {
      add(Calendar.DATE, 1)
    }
  }

  return now.timeInMillis - startOfDayMillis
}
