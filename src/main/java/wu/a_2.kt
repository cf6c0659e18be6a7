package wu

/**
 * A function of no arguments: [a] computes the value.
 */
fun interface a_2<out R> {
    fun a(): R
}
