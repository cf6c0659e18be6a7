/*
 * Builds LazyJavaAnnotations for an owner from this context, with skipSource fixed to false.
 */
package app.resolve

fun LazyContext.createLazyAnnotations(annotationsOwner: JavaAnnotationOwner): LazyJavaAnnotations {
    return LazyJavaAnnotations(this, annotationsOwner, false)
}
