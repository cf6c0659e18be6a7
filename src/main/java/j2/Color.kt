package j2

/** The files name the boxed Compose colour both j2.Color and j2.a1_2: one class. */
typealias Color = a1_2
