package a9

/** One side of a target size: a pixel count ([a_3]) or left open ([b_3]). */
sealed class ImageDimension {
    data class a_3(@JvmField val a: Int) : ImageDimension()

    object b_3 : ImageDimension()
}
