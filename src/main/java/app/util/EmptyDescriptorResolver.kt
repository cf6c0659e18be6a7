/*
 * Implements uw.d_2 with overrides that add nothing. The list-filling ones leave their lists
 * untouched, the list-returning ones return a fresh empty ArrayList, and a returns the property
 * descriptor it was given. The same object holds two helpers that keep a MutableIntList as a
 * binary max-heap with the largest value at index 0. It also holds two builders that derive a new
 * zv.i_2 from an existing one, with lazily computed qualifiers.
 */
package app.util

import androidx.collection.MutableIntList

object EmptyDescriptorResolver : uw.d_2 {
    // Adds a value to a binary max-heap stored in the list, skipping it when it equals the first or last entry.
    fun heapInsert(list: MutableIntList, value: Int) {
        // Only the first and last entries are checked, so a duplicate elsewhere in the heap is
        // still added.
        if (list.size != 0 && (list[0] == value || list[list.size - 1] == value)) {
            return
        }
        var index = list.size
        list.add(value)
        while (index > 0) {
            // The parent of a slot is ((index + 1) ushr 1) - 1, which equals (index - 1) / 2; slot
            // 4 has parent 1. Larger values move up past smaller parents.
            val parent = ((index + 1) ushr 1) - 1
            val parentValue = list[parent]
            if (value <= parentValue) {
                break
            }
            list[index] = parentValue
            index = parent
        }
        list[index] = value
    }

    fun withContext(
        c: zv.i_2,
        containingDeclaration: nv.g_2,
        typeParameterOwner: dw.d_2? = null,
    ): zv.i_2 {
        val defaultTypeQualifiers = lazy(LazyThreadSafetyMode.NONE, zv.a_2(c, containingDeclaration))
        val components = c.a
        // An owner of type parameters gets a new zv.j_2 resolver; otherwise c.b is reused.
        val typeParameterResolver = if (typeParameterOwner != null) {
            zv.j_2(c, containingDeclaration, typeParameterOwner, 0)
        } else {
            c.b
        }
        return zv.i_2(components, typeParameterResolver, defaultTypeQualifiers)
    }

    fun copyWithAnnotations(c: zv.i_2, additionalAnnotations: ov.g_2): zv.i_2 {
        // With no extra annotations, the same instance is returned, not a copy.
        if (additionalAnnotations.isEmpty()) {
            return c
        }
        return zv.i_2(c.a, c.b, lazy(LazyThreadSafetyMode.NONE, zv.b_2(c, additionalAnnotations)))
    }

    // Removes every copy of the top value from the max-heap and returns that value.
    fun popMin(list: MutableIntList): Int {
        // The list must not be empty. Example: [9, 9, 5] moves 5 to the root and sifts it below
        // the second 9. That 9 is then removed the same way, leaving [5], and 9 is returned.
        val top = list[0]
        while (list.size != 0 && list[0] == top) {
            val size = list.size
            if (size == 0) {
                throw NoSuchElementException("IntList is empty.")
            }
            list[0] = list[size - 1]
            list.removeAt(list.size - 1)
            val newSize = list.size
            val half = newSize ushr 1
            var index = 0
            while (index < half) {
                val current = list[index]
                // The children of index are 2 * index + 1 and 2 * index + 2; stopping below half
                // ensures the left child exists.
                val right = (index + 1) * 2
                val left = right - 1
                val leftValue = list[left]
                if (right < newSize) {
                    val rightValue = list[right]
                    // The current value swaps with the larger child only if that child exceeds it,
                    // which keeps each parent at least as large as its children.
                    if (rightValue > leftValue) {
                        if (rightValue > current) {
                            list[index] = rightValue
                            list[right] = current
                            index = right
                            continue
                        }
                        break
                    }
                }
                if (leftValue <= current) {
                    break
                }
                list[index] = leftValue
                list[left] = current
                index = left
            }
        }
        return top
    }

    override fun b(thisDescriptor: nv.e_2, list: ArrayList<Any?>, c: zv.i_2) {
    }

    override fun d(thisDescriptor: nv.e_2, name: mw.f_2, list: ArrayList<Any?>, c: zv.i_2) {
    }

    override fun f(thisDescriptor: nv.e_2, name: mw.f_2, result: ju.ListBuilder<Any?>, c: zv.i_2) {
    }

    override fun h(thisDescriptor: nv.e_2, name: mw.f_2, list: ArrayList<Any?>, c: zv.i_2) {
    }

    override fun c(thisDescriptor: nv.e_2, c: zv.i_2): ArrayList<Any?> {
        return ArrayList()
    }

    override fun e(thisDescriptor: nv.e_2, c: zv.i_2): ArrayList<Any?> {
        return ArrayList()
    }

    override fun g(thisDescriptor: nv.e_2, c: zv.i_2): ArrayList<Any?> {
        return ArrayList()
    }

    override fun a(thisDescriptor: nv.e_2, propertyDescriptor: qv.o0_2, c: zv.i_2): qv.o0_2 {
        return propertyDescriptor
    }
}
