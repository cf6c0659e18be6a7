// Stand-in for the VK ID sign-in SDK's country list source (the maker's SDK, not to be had), which the country picker's
// view model loads from. The TV program has no sign-in service: the list is empty.
package app.dialog.country

import java.util.concurrent.Callable

class CountryListLoader(private val viewModel: Any) : Callable<List<Any>> {
    override fun call(): List<Any> = emptyList()
}
