package app.primitives

public object UnitValue {
    /** The one value, as the Java callers name it. */
    @JvmField
    val instance: UnitValue = this

    /**
     * Prints as kotlin.Unit, the same text as the standard Unit.
     */
    override fun toString(): String = "kotlin.Unit"
}
