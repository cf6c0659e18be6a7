package z3

/** The files name the boxed dp size both z3.Dp and z3.f_2: one class. */
typealias Dp = f_2
