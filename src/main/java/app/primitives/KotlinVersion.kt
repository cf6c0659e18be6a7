package app.primitives

/**
 * A version in the form "major.minor.patch".
 */
internal class KotlinVersion(val major: Int, val minor: Int, val patch: Int) : Comparable<KotlinVersion> {

    /**
     * The version as a single integer: major, minor and patch concatenated bitwise,
     * each of them less than 256.
     */
    private val version: Int = if (major in 0..255 && minor in 0..255 && patch in 0..255) {
        (major shl 16) + (minor shl 8) + patch
    } else {
        // Rejects any component outside 0..255, since it would spill into the neighbouring byte.
        throw IllegalArgumentException("Version components are out of range: $major.$minor.$patch")
    }

    /**
     * Packed versions fit in 24 bits, so the difference never overflows; for example, 2.1.21 packs
     * to 131349.
     */
    override fun compareTo(other: KotlinVersion): Int = version - other.version

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KotlinVersion) return false
        return this.version == other.version
    }

    override fun hashCode(): Int = version

    /**
     * Returns the version as a string in form "major.minor.patch".
     */
    override fun toString(): String = "$major.$minor.$patch"

    companion object {
        val CURRENT: KotlinVersion = KotlinVersion(2, 1, 21)
    }
}
