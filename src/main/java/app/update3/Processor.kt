package app.update3

import fy.i_2

internal interface Processor {
    /**
     * The result is Any?, so callers must cast it themselves.
     */
    suspend fun process(packages: List<*>, platform: i_2): Any?
}
