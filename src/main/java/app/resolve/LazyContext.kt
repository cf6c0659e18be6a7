/*
 * Bundles components, a type parameter resolver and storage; its annotation resolver is built at
 * construction from both.
 */
package app.resolve

import app.primitives.LazyValue

class LazyContext(
    val components: Components,
    val typeParameterResolver: TypeParameterResolver,
    val storage: LazyValue<SpecWrapper>
) {
    val annotationResolver: AnnotationResolver = AnnotationResolver(this, typeParameterResolver)

}
