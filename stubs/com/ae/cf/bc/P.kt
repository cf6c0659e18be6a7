// Stand-in for the app-protection SDK's key holder (com.ae.cf.bc.P), which is not served: the real one hands out
// key bytes kept in its native library, which AlneTixRepositoryImpl appends to the newer-versions request's hash.
// These are fixed bytes, so the request is built; no server accepts its hash.
package com.ae.cf.bc

class P {
    fun a(): ByteArray = "stand-in key a".toByteArray(Charsets.UTF_8)
    fun b(): ByteArray = "stand-in key b".toByteArray(Charsets.UTF_8)
}
