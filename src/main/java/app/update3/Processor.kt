package app.update3

import kotlinx.datetime.LocalDateTime as i_2

interface Processor {
    /**
     * The result is Any?, so callers must cast it themselves.
     */
    suspend fun process(packages: List<*>, platform: i_2): Any?
}
