package update

fun interface NameCallback {
    /**
     * fun interface, so a plain lambda taking the name can be passed.
     */
    operator fun invoke(name: String)
}
