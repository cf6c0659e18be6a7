package a9

/** One side of a target size: a pixel count ([a_3]) or left open ([b_3]). */
sealed class a_2 {
    data class a_3(@JvmField val a: Int) : a_2()

    object b_3 : a_2()
}
