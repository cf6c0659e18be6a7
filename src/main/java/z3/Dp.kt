package z3

/** The files name the boxed dp size both z3.Dp and z3.BoxedDp: one class. */
typealias Dp = BoxedDp
