package autoupdate

/**
 * Local hours of the day in which the silent self-update may run: the night hours around the
 * default start hour (3) of the periodic update work.
 */
object AllowedHours {
    val range: IntRange = 0..5
}
