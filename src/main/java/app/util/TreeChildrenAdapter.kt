package app.util

import hashing.StringHasher

object TreeChildrenAdapter : mx.b_2.b_3 {

    @JvmField
    var hashMap: HashMap<Any?, Any?>? = null

    override fun a(node: Any?): Iterable<*> {
        // A null node or null child list yields an empty set, never null.
        return (node as nv.b_2?)?.r() ?: emptySet<nv.b_2>()
    }

    @JvmStatic
    fun combineHash(hashCode: Int, value: String): Int = StringHasher.combine(hashCode, 31, value)
}
