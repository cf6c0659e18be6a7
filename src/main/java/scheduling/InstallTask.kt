package scheduling

/** A task placed by [InstallTaskScheduler]. */
interface InstallTask {
    val index: Int

    /** The room the task takes, spacing included. */
    val weight: Int

    /** Position [slot], packed as two ints (high half and low half). */
    fun getPacked(slot: Int): Long

    /** Whether the position that counts is the packed value's low half. */
    fun usesLowBits(): Boolean

    fun reset()

    fun assign(placement: Int, crossPlacement: Int, free: Int, freeTracked: Int)
}
