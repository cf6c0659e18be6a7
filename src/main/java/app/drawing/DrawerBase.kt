package app.drawing

/** Base of the drawers that a merged draw lambda runs against; [kind] is the lambda kind it was built for. */
abstract class DrawerBase(@JvmField val kind: Int)
