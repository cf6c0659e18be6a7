/*
 * A test InstallerApi whose booleans come from a map set in the constructor, falling back to the
 * caller's default, while every other getter returns its default.
 */
package app.installer.api

/** Remote values for tests: every key answers its default, but for the booleans that a test sets. */
class FakeInstallerApi(vararg booleans: Pair<String, Boolean>) : InstallerApi {
    /**
     * Public and mutable, so a test can change a value after the fake is handed over.
     */
    val booleans: MutableMap<String, Boolean> = mutableMapOf(*booleans)

    /**
     * A key missing from the map gets def; the remote argument is ignored by all getters.
     */
    override suspend fun provideBoolean(key: String, def: Boolean, remote: Boolean) = booleans[key] ?: def
    override suspend fun provideStringList(key: String, def: List<String>, remote: Boolean, separator: String) = def
    override suspend fun provideDouble(key: String, def: Double, remote: Boolean) = def
    override suspend fun provideLong(key: String, def: Long, remote: Boolean) = def
    override suspend fun provideIntList(key: String, def: List<Int>, remote: Boolean, separator: String) = def
    override suspend fun provideInt(key: String, def: Int, remote: Boolean) = def
    override suspend fun provideString(key: String, def: String, remote: Boolean) = def
}
