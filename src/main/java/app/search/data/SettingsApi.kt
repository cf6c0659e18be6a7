package app.search.data

/**
 * The search settings that the search feature hands its repository: how many apps one page asks for.
 */
interface SettingsApi {
    val pageSize: Int
}
