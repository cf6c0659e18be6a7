// Stand-in for the VK stat SDK's sign-in event scheme (the maker's SDK, not to be had): only the
// registration-field item that the app builds. Nothing is sent anywhere.
package com.vk.stat.sak.scheme

class SchemeStatSak {
    class RegistrationFieldItem(val name: Name, val value: String, val type: String, val field: String) {
        class Name(val value: String)
    }
}
