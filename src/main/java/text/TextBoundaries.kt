/*
 * Declares four lookups from a text offset to a neighbouring start or end boundary.
 */
package text

interface TextBoundaries {

    fun nextStart(offset: Int): Int

    fun previousEnd(offset: Int): Int

    fun previousStart(offset: Int): Int

    fun nextEnd(offset: Int): Int
}
