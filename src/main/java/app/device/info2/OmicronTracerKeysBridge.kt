/*
 * Waits for the experiment segments, drops condition segments, parses the rest into "exp key" to
 * value pairs, then logs them and sends them as tracer tags. Failures other than cancellation are
 * logged and sent as non-fatal errors instead of being thrown.
 */
package app.device.info2

import analytics2.AnalyticsTagsKt
import errors.ErrorReporter
import app.update.FlipperRepository
import logging.AppLogger
import ui.theme2.ThemeKt
import java.util.concurrent.CancellationException

/**
 * Пробрасывает сегменты экспериментов Омикрона в ключи трейсера как `exp <ключ>` → `<значение>`.
 *
 * Сегменты условий (`condition_*`) пропускаются, как и сегменты без `_`.
 */
class OmicronTracerKeysBridge(
    private val flipperRepository: FlipperRepository,
    theme: ThemeKt,
    private val tracerKeysWriter: AnalyticsTagsKt,
    private val nonFatalErrorSender: ErrorReporter,
) {

    suspend operator fun invoke() {
        try {
            val snapshot = flipperRepository.awaitSegments()
            // An empty snapshot returns early: nothing is logged or reported.
            if (snapshot.isEmpty()) return

            val segments = snapshot.values
                .filterNot { it.startsWith("condition_") }
                .mapNotNull(::parseExperiment)
                .toMap()

            AppLogger.setTag("OmicronTracerKeysBridge")
            AppLogger.info("experiments=$segments")

            tracerKeysWriter.reportTags(segments)
        } catch (c: CancellationException) {
            throw c
        } catch (t: Throwable) {
            AppLogger.setTag("OmicronTracerKeysBridge")
            AppLogger.error(t)
            nonFatalErrorSender.send(t)
        }
    }

    private companion object {

        /**
         * Example: "12_34_color_blue" loses "12_34_", leaving "color_blue", and becomes "exp
         * color" to "blue".
         */
        private fun parseExperiment(segment: String): Pair<String, String>? {
            val stripped = numericPrefixPattern.replace(segment, "")

            // A segment such as "3_abc" becomes "abc" once stripped and has no underscore, so it
            // is skipped.
            if (!stripped.contains('_')) return null

            val key = stripped.substringBefore('_').trim()
            // Splits at the first underscore only, so "a_b_c" gives key "a" and value "b_c".
            val value = stripped.substringAfter('_', stripped).trim()

            // Inputs such as "_x" (empty key) or "a_ " (blank value after trim) return null.
            if (key.isEmpty() || value.isEmpty()) return null

            return "exp $key" to value
        }

        // Убирает цифровые префиксы вида `<число>_` в начале сегмента.
        val numericPrefixPattern = Regex("^(\\d+_)+")

    }
}
