package app.primitives

/**
 * Marker the code puts on a constructor and on a property getter; it changes nothing at run time.
 */
@Target(AnnotationTarget.CONSTRUCTOR, AnnotationTarget.PROPERTY_GETTER)
annotation class d_2
