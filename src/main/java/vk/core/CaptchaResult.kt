package vk.core

import hashing.BooleanHasher

/**
 * The generated equals compares only key and isSoundCaptcha. The hash adds only constants to those
 * two, so equal results hash equally.
 */
data class CaptchaResult(
    val key: String?,
    val isSoundCaptcha: Boolean
) {

    // The robot and hitman flags are always false but still take part in the hash.
    override fun hashCode(): Int {
        val result = BooleanHasher.combine(
            BooleanHasher.combine((key?.hashCode() ?: 0) * 31, 31, isSoundCaptcha),
            31,
            false
        )
        // This adds 1237, the hash of false, for the fourth flag.
        return false.hashCode() + result
    }

    override fun toString(): String {
        return "CaptchaResult(key=" + key + ", isSoundCaptcha=" + isSoundCaptcha +
            ", isNotRobotCaptcha=false, isHitmanChallenge=false)"
    }
}
