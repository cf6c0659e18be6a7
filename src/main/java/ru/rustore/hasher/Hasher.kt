package ru.rustore.hasher

class Hasher {

    // Implemented in the native library "b_light"; the name is bound through JNI
    private external fun aaa(array: ByteArray): String

    fun hash(array: ByteArray): String =
        aaa(array)

    companion object {
        // Runs when Hasher is first initialized, so aaa is bound before hash.
        init {
            System.loadLibrary("b_light")
        }
    }
}
