package app.primitives

public object UnitValue {
    /**
     * Prints as kotlin.Unit, the same text as the standard Unit.
     */
    override fun toString(): String = "kotlin.Unit"
}
