/*
 * Suspending source that loads data and returns it untyped.
 */
package app.feed

interface AppsLoader {
    suspend fun load(): Any
}
