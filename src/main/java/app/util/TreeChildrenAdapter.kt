/*
 * Supplies DFS with the overridden declarations of a callable, so a traversal walks up through
 * what it overrides; a null node has no neighbors.
 */
package app.util

import hashing.StringHasher
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.utils.DFS

object TreeChildrenAdapter : DFS.Neighbors<CallableMemberDescriptor> {

    @JvmField
    var cache: HashMap<Any?, Any?>? = null

    override fun getNeighbors(node: CallableMemberDescriptor?): Iterable<CallableMemberDescriptor> {
        return node?.overriddenDescriptors ?: emptySet<CallableMemberDescriptor>()
    }

    /**
     * Passes 31 as the second argument to StringHasher.combine.
     */
    @JvmStatic
    fun combineHash(hashCode: Int, value: String): Int = StringHasher.combine(hashCode, 31, value)
}
