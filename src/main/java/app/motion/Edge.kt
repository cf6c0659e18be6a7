package app.motion

/** The edge that an up/down motion comes in from. */
enum class Edge {
    Top,
    Bottom,
}
