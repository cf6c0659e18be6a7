/*
 * Resolves the Java type parameters declared by one owner to lazy descriptors and defers any
 * others to the context's resolver. Positions are recorded at construction and descriptors are
 * memoized per parameter.
 */
package app.resolve

import app.DeclarationDescriptor
import app.TypeParameterDescriptor

class LazyTypeParameterResolver(
    val context: LazyContext,
    val containingDeclaration: DeclarationDescriptor,
    typeParameterOwner: JavaTypeParameterListOwner,
    val typeParameterOffset: Int
) : TypeParameterResolver {

    /**
     * Declaration position of each parameter, keyed by the parameter objects, so lookup depends on
     * their equality.
     */
    val typeParameterIndices = linkedMapOf<Any, Int>()

    val cache: ReadTransform<JavaTypeParameter, LazyTypeParameterDescriptor>

    init {
        typeParameterOwner.typeParameters.forEachIndexed { index, typeParameter ->
            typeParameterIndices.put(typeParameter, index)
        }

        // Created after the indices are filled, since mapTypeParameter reads them.
        cache = context.components.storage.createMemoizedFunctionWithNullableValues(::mapTypeParameter)
    }

    private fun mapTypeParameter(typeParameter: JavaTypeParameter): LazyTypeParameterDescriptor? {
        val index = typeParameterIndices[typeParameter] ?: return null
        // Offset plus position: offset 2 and the second parameter (index 1) give index 3.
        return LazyTypeParameterDescriptor(context, typeParameter, typeParameterOffset + index, containingDeclaration)
    }

    override fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter): TypeParameterDescriptor? {
        // Null means the parameter is not this owner's, so the outer resolver is asked.
        return cache.invoke(javaTypeParameter) ?: context.typeParameterResolver.resolveTypeParameter(javaTypeParameter)
    }
}
