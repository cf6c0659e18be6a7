package app.motion

/** What a hidden element does with its space: KeepSpace keeps it laid out. */
enum class HiddenSpacePolicy {
    KeepSpace,
}
