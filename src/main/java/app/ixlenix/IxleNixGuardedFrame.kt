package app.ixlenix

/** A motion frame together with whether the draw node keeps its visible composite for it. */
internal data class IxleNixGuardedFrame(
    val frame: IxleNixMotionFrame,
    val preserveVisibleComposite: Boolean,
)
