/*
 * Implements a_2's random hooks by delegating each call to the calling thread's ThreadLocalRandom,
 * so no Random instance is stored or shared.
 */
package app.random

import bv.a_2
import java.util.Random

public class ThreadLocalRandomSource : a_2() {
    override fun i(
        i: Int,
    ): Int {
        // Returns a value in [0, i); a bound of zero or less makes ThreadLocalRandom throw
        // IllegalArgumentException.
        return java.util.concurrent.ThreadLocalRandom.current()
            .nextInt(
                0,
                i,
            )
    }

    override fun k(
        l: Long,
    ): Long {
        // Has the same [0, l) range and bound rule as l below.
        return java.util.concurrent.ThreadLocalRandom.current()
            .nextLong(l)
    }

    override fun l(
        l: Long,
    ): Long {
        return java.util.concurrent.ThreadLocalRandom.current()
            .nextLong(
                0,
                l,
            )
    }

    override fun m(): Random {
        return java.util.concurrent.ThreadLocalRandom.current()
    }
}
