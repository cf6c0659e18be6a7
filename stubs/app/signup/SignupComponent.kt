// Stand-in for the VK ID sign-in SDK's sign-up component (the maker's SDK, not to be had). The TV
// program has no sign-up service: running it fails, as its caller (ProviderSwitch kind 3) expects
// it never to return.
package app.signup

class SignupComponent {
    fun run(): Nothing = throw UnsupportedOperationException("No sign-up service on TV")
}
