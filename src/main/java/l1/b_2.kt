package l1

/**
 * The window's size classes: widthSizeClass is 0 (compact), 1 (medium) or 2 (expanded).
 */
class b_2(val widthSizeClass: Int)
