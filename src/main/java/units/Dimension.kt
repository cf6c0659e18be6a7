package units

/** A length in dp; app.coroutine.ValueMapper boxes its [value] as a Dp. */
class Dimension(@JvmField val value: Float)
