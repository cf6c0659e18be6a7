package l1

/**
 * The window's size classes: widthSizeClass is 0 (compact), 1 (medium) or 2 (expanded).
 */
class WindowSizeClasses(val widthSizeClass: Int)
