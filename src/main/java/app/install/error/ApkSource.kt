package app.install.error

/**
 * Priority of an install request, stored as its number (Low 0, InstallAppMode 500, High 1000, Custom
 * any other). The callers also name these values Initial, Default, Completed and Unknown.
 */
sealed interface ApkSource {

    val value: Int

    data object Low : ApkSource {
        override val value: Int = 0
    }

    /** The normal priority. */
    data object InstallAppMode : ApkSource {
        override val value: Int = 500
        val Default: ApkSource get() = this
    }

    data object High : ApkSource {
        override val value: Int = 1000
    }

    data class Custom(override val value: Int) : ApkSource

    companion object {
        val Initial: ApkSource get() = Low
        val Default: ApkSource get() = InstallAppMode
        val Completed: ApkSource get() = InstallAppMode
        fun Unknown(value: Int): ApkSource = Custom(value)
        /** The first-run recommendation's installs, at the normal priority. */
        val BririLin: ApkSource get() = InstallAppMode
    }
}
