// Stand-in for the VK ID sign-in SDK's bridge to its host app (the maker's SDK, not to be had): the sign-in screens ask
// it for the host's UI manager. The TV program has no sign-in service and registers no manager of its own; the bridge
// answers with itself, so the screens that require one still open.
package app.auth.bridge

object AuthBridge {
    fun uiManager(): Any? = this
}
