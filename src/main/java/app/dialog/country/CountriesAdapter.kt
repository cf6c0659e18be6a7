package app.dialog.country

/** The country picker's list; a click on a country is handed to [onCountryClick]. */
class CountriesAdapter(val onCountryClick: (Any) -> Unit)
