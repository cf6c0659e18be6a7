package j2

/** The files name the boxed Compose colour both j2.Color and j2.BoxedColor: one class. */
typealias Color = BoxedColor
