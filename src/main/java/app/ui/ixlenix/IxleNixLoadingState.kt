/*
 * Holds three loading flags as a value: equals and hashCode both use all three, so two instances
 * with the same flags compare equal and hash alike.
 */
package app.ui.ixlenix

class IxleNixLoadingState(
    val isLoading: Boolean,
    val isIndeterminate: Boolean,
    val participatesInPackedContent: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IxleNixLoadingState) return false
        if (isLoading != other.isLoading) return false
        if (isIndeterminate != other.isIndeterminate) return false
        if (participatesInPackedContent != other.participatesInPackedContent) return false
        return true
    }

    /**
     * Combines the same three fields that equals compares, using the 31 multiplier, so equal
     * objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = isLoading.hashCode()
        result = 31 * result + isIndeterminate.hashCode()
        result = 31 * result + participatesInPackedContent.hashCode()
        return result
    }

    override fun toString(): String {
        return "IxleNixLoadingAccessibilityState(" +
            "isLoading=$isLoading, " +
            "isIndeterminate=$isIndeterminate, " +
            "participatesInPackedContent=$participatesInPackedContent" +
            ")"
    }
}
