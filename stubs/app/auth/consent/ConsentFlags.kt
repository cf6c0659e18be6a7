// Stand-in for the VK ID sign-in SDK's consent switch (the maker's SDK, not to be had). The TV program has
// no sign-in service, so no consent is ever pending: check() answers false.
package app.auth.consent

class ConsentFlags {
    fun check(): Boolean = false

    companion object {
        @JvmField
        val instance = ConsentFlags()
    }
}
