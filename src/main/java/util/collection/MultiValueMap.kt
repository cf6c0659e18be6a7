/*
 * Keeps several values per key in a g0_2 whose b and c arrays hold a key and its value at one
 * position. A first value is stored bare, and the map switches to a d0_2 once a second value
 * arrives. The class only wraps the map for equality, hashing and printing. The companion
 * functions work on a g0_2 passed in, and each branches on whether a key's value is a d0_2.
 */
package util.collection

import app.util.j1_2
import app.ui.slots.t1_2
import w.d0_2
import w.g0_2
import w.m0_2
import java.util.NoSuchElementException

class MultiValueMap<K, V>(private val map: g0_2<Any, Any>) {

    override fun equals(other: Any?): Boolean {
        return (other is MultiValueMap<*, *>) && (map == other.map)
    }

    override fun hashCode() = map.hashCode()

    override fun toString() = "MultiValueMap(map=$map)"

    companion object {
        @JvmStatic
        fun a(
            map: g0_2<Any, Any>,
            key: Any,
            value: Any
        ) {
            val index = map.i(key)
            val inserting = index < 0
            // A new key has no current value, so value is stored bare rather than wrapped.
            val current = if (inserting) null else map.c[index]
            var newValue: Any = value

            if (current != null) {
                if (current is d0_2<*>) {
                    @Suppress("UNCHECKED_CAST")
                    (current as d0_2<Any?>).g(value)
                    newValue = current
                } else {
                    // The lone existing value and then the new one are both passed to g on a fresh
                    // d0_2, which replaces it.
                    val newList = d0_2<Any?>(2)
                    newList.g(current)
                    newList.g(value)
                    newValue = newList
                }
            }

            if (inserting) {
                // A missing key is reported as the complement of its insert position
                val insertIndex = index.inv()
                // For example, an index of -3 puts both key and value in slot 2.
                map.b[insertIndex] = key
                map.c[insertIndex] = newValue
                return
            }
            map.c[index] = newValue
        }

        @JvmStatic
        fun b(): g0_2<Any, Any> = g0_2()

        @JvmStatic
        fun c(
            map: g0_2<Any, Any>,
            key: t1_2
        ): Any? {
            val list = map.d(key)
            list ?: return null

            if (list !is d0_2<*>) {
                map.k(key)
                return list
            }

            @Suppress("UNCHECKED_CAST")
            val valueList = list as d0_2<Any>
            if (valueList.d()) {
                throw NoSuchElementException("List is empty.")
            }
            val lastIndex = valueList.b - 1
            val last = valueList.b(lastIndex)
            valueList.l(lastIndex)
            if (valueList.d()) {
                map.k(key)
            }
            // When b drops to 1, the key is rebound through m to valueList.a(), in line with a,
            // which stores a lone value bare.
            if (valueList.b == 1) {
                map.m(key, valueList.a())
            }
            return last
        }

        @JvmStatic
        fun d(
            map: g0_2<Any, Any>,
            key: t1_2,
            function: (Any?) -> Boolean
        ) {
            val list = map.d(key)
            list ?: return

            if (list !is d0_2<*>) {
                if (function(list)) {
                    map.k(key)
                }
                return
            }

            @Suppress("UNCHECKED_CAST")
            val valueList = list as d0_2<Any>
            val size = valueList.b
            val values = valueList.a as Array<Any?>
            var current = 0
            for (i in 0 until size) {
                // Each element is copied back by the number of matches seen so far. For x, y, z
                // with only y matching, the array ends as x, z, z and current is 1.
                values[i - current] = values[i]
                if (function(values[i])) {
                    current++
                }
            }

            // j1_2.o then receives the range from size - current to size with null, covering the
            // leftover copies such as the final z.
            j1_2.o(size - current, size, null, values)
            valueList.b -= current

            if (valueList.d()) {
                map.k(key)
            }
            if (valueList.b == 1) {
                map.m(key, valueList.a())
            }
        }

        @JvmStatic
        fun e(map: g0_2<Any, Any>): d0_2<Any?> {
            if (map.e()) {
                @Suppress("UNCHECKED_CAST")
                return m0_2.b as d0_2<Any?>
            }

            val list = d0_2<Any?>()
            val mapValues = map.c
            val metadata = map.a
            val lastIndex = metadata.size - 2
            // Each metadata word holds eight slot bytes; a byte below 0x80 marks a full slot
            for (i in 0..lastIndex) {
                var slot = metadata[i]

                // The test equals the mask only when every byte has its high bit set and low bit
                // clear, so words with no full slot are skipped whole.
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Words before lastIndex scan 8 bytes. At i == lastIndex, 0.inv() ushr 31 is
                    // 1, so only 7 are scanned and the loop then ends.
                    val bitCount = 8 - ((i - lastIndex).inv() ushr 31)

                    for (j in 0 until bitCount) {
                        if ((slot and 0xFFL) < 128L) {
                            // Byte j of word i is slot i * 8 + j, so byte 3 of word 2 reads c[19].
                            val valueList = mapValues[(i shl 3) + j]

                            if (valueList is d0_2<*>) {
                                @Suppress("UNCHECKED_CAST")
                                list.i(valueList as d0_2<Any?>)
                            } else {
                                list.g(valueList)
                            }
                        }
                        slot = slot shr 8
                    }
                    if (bitCount != 8)
                        break
                }
                if (i == lastIndex)
                    break
            }
            return list
        }
    }
}
