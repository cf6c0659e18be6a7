package indexing

/** Task indices: the first [size] entries of [values] are in use. */
class TaskIndexArray(
    val values: IntArray,
    val size: Int = values.size,
)
