/*
 * Presents a Java element's annotations as descriptors, mapping each through AnnotationMapper and
 * memoizing the result per annotation in the context's storage. Lookup by name and iteration both
 * fall back to AnnotationMapper.findMappedAnnotation, and annotations that map to null are
 * dropped.
 */
package app.resolve

import app.annotations.AnnotationDescriptor
import app.annotations.Annotations
import app.builtins.BuiltinNames
import app.mapping.AnnotationMapper

class LazyJavaAnnotations(
    val context: LazyContext,
    val annotationOwner: JavaAnnotationOwner,
    val skipSource: Boolean
) : Annotations {
    /**
     * Nullable values are allowed because mapAnnotation may return null for an annotation.
     */
    val annotations: ReadTransform<JavaAnnotation, AnnotationDescriptor> = context.components.storage.createMemoizedFunctionWithNullableValues(
        ::mapAnnotation)

    private fun mapAnnotation(annotation: JavaAnnotation): AnnotationDescriptor? =
        AnnotationMapper.mapAnnotation(annotation, context, skipSource)

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        val annotation = annotationOwner.findAnnotation(fqName)
        // If the owner has the annotation but it maps to null, the mapped fallback is tried as
        // well.
        return annotation?.let { annotations.invoke(it) }
            ?: AnnotationMapper.findMappedAnnotation(fqName, annotationOwner, context)
    }

    override fun iterator(): Iterator<AnnotationDescriptor> {
        // The sequence is lazy, so each annotation is mapped only as iteration reaches it; the
        // mapped annotation for mappedAnnotationName is appended last, and filterNotNull drops it
        // when absent along with null mappings.
        return annotationOwner.annotations.asSequence()
            .map { annotations.invoke(it) }
            .plus(
                AnnotationMapper.findMappedAnnotation(BuiltinNames.FqNames.mappedAnnotationName, annotationOwner, context)
            )
            .filterNotNull()
            .iterator()
    }

    override fun isEmpty(): Boolean {
        // Empty exactly when the iterator yields nothing, so the mapped fallback and null
        // mappings are taken into account.
        return !iterator().hasNext()
    }

    override fun hasAnnotation(fqName: FqName): Boolean {
        return super.hasAnnotation(fqName)
    }

}
