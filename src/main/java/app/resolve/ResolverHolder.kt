/*
 * Forwards class lookups to resolver, which must be assigned first or access throws
 * UninitializedPropertyAccessException.
 */
package app.resolve

class ResolverHolder {
    lateinit var resolver: Resolver

    fun resolveClass(classId: ConfigDataId): app.ClassDescriptor? = resolver.resolveClass(classId)
}
