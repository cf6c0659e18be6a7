package dv

/** A closed range of floats, [start] to [endInclusive]. */
class a_2(val start: Float, val endInclusive: Float)
