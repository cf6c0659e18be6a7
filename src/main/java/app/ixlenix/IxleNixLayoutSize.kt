package app.ixlenix

/** Width and height of a photon button layout. */
internal data class IxleNixLayoutSize(
    val width: Int,
    val height: Int,
)
