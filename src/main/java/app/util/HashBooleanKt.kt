/*
 * Passes the receiver hash, the constant 31 and a Boolean to BooleanHasher.hash and returns its
 * result.
 */
@file:JvmName("HashBooleanKt")

package app.util

import hashing.BooleanHasher

fun Int.hashBoolean(value: Boolean): Int {
    return BooleanHasher.hash(
        this,
        31,
        value
    )
}
