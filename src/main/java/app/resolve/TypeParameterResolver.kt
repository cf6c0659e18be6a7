/*
 * Maps a Java type parameter to a descriptor or null; the empty resolver returns null for every
 * input, ending chains of delegating resolvers.
 */
package app.resolve

import app.TypeParameterDescriptor

public interface TypeParameterResolver {
    public fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter): TypeParameterDescriptor?

    public object EmptyTypeParameterResolver : TypeParameterResolver {
        val EMPTY: EmptyTypeParameterResolver = EmptyTypeParameterResolver

        override fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter): TypeParameterDescriptor? = null
    }
}
