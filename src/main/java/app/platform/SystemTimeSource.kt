package app.platform

import qx.a_2
import qx.e_2

class SystemTimeSource() : a_2 {
    /**
     * Wall-clock epoch milliseconds, which jump if the system clock is changed.
     */
    override fun a(): e_2 {
        val currentTimeMillis: Long =
            System.currentTimeMillis()
        return e_2.a(currentTimeMillis)
    }
}
