// Stand-in for the VK ID sign-in SDK's country (the maker's SDK, not to be had), as the country picker reads it: its
// name [i] and its telephone code. The TV program's country list source (CountryListLoader) gives no countries.
package com.vk.auth.enterphone.choosecountry

class Country(@JvmField val i: String, @JvmField val phoneCode: String)
