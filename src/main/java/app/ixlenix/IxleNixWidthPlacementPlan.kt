/*
 * Holds the final layout size and the child's horizontal offset. hashCode and toString add a
 * constant clip flag that equals ignores.
 */
package app.ixlenix

internal data class IxleNixWidthPlacementPlan(
    val layoutSize: IxleNixLayoutSize,
    val childOffsetX: Int,
) {
    // Content is always clipped to the layout bounds.
    override fun hashCode(): Int =
        (layoutSize.hashCode() * 31 + childOffsetX.hashCode()) * 31 + true.hashCode()

    override fun toString(): String =
        "IxleNixWidthPlacementPlan(layoutSize=$layoutSize, childOffsetX=$childOffsetX, clipContentToLayoutBounds=true)"
}
