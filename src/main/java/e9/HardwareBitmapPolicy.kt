package e9

import a9.ImageTargetSize

/** Decides whether an image may be decoded into a hardware bitmap. */
interface HardwareBitmapPolicy {
    /** On the main thread, for a target of [size]. */
    fun a(size: ImageTargetSize): Boolean

    /** On a worker thread. */
    fun b(): Boolean
}
