/*
 * Interface with one implementation that has no annotations, shared through the single EMPTY
 * instance.
 */
package app.resolve

interface AnnotationSource {
    public class NoAnnotations : AnnotationSource {
        companion object {
            val EMPTY: NoAnnotations = NoAnnotations()
        }
    }
}
