package app.value

/** A value read on demand: SwitchSupplier's kind 4 reads it on each call. */
fun interface RemoteValueHolder {
    fun value(): Any?
}
