package app.ixlenix

/** Composite weights and blur carried from one draw of [IxleNixDrawNode] to the next. */
internal class IxleNixAnimState {
    /** Composite layer weights of the last drawn frame, or `null` when none are carried. */
    var weights: IxleNixContentComposite? = null
    /** Blur radius carried over from the last drawn frame. */
    var carry: Float = 0f
}
