/*
 * Models what the search results area shows: a loading placeholder, a query describing what to
 * fetch, or loaded pages of apps. LoadedState gives popular and search results the same apps, page
 * load state and revision, so code can read them without knowing which kind it has.
 */
package search.tv.presentation

import app.download3.StatusedApp
import ru.vk.store.util.paging.model.PageLoadState

internal sealed class SearchState {

    internal sealed class QueryState : SearchState() {

        object PopularQuery : QueryState() {
            /**
             * Equality is by type rather than identity, so any PopularQuery instance compares
             * equal; the constant hashCode stays consistent with that.
             */
            override fun equals(other: Any?): Boolean = this === other || other is PopularQuery

            override fun hashCode(): Int = 2070359165

            override fun toString(): String = "Popular"
        }

        data class SearchQuery(val query: String) : QueryState() {
            override fun toString(): String = "SearchResult(query=$query)"
        }
    }

    internal sealed class LoadedState : SearchState() {
        abstract val apps: List<StatusedApp>
        abstract val pageLoadState: PageLoadState
        /**
         * pageRevision takes part in data class equality, so two states with the same apps but
         * different revisions are unequal.
         */
        abstract val pageRevision: Int

        data class PopularState(
            override val apps: List<StatusedApp>,
            override val pageLoadState: PageLoadState,
            override val pageRevision: Int,
        ) : LoadedState() {
            override fun toString(): String {
                return "Popular(apps=$apps, pageLoadState=$pageLoadState, pageRevision=$pageRevision)"
            }
        }

        data class SearchResults(
            override val apps: List<StatusedApp>,
            override val pageLoadState: PageLoadState,
            val resultQueryId: String?,
            override val pageRevision: Int,
        ) : LoadedState() {
            override fun toString(): String {
                return "SearchResult(apps=$apps, pageLoadState=$pageLoadState, resultQueryId=$resultQueryId, pageRevision=$pageRevision)"
            }
        }
    }

    object LoadingState : SearchState() {
        override fun equals(other: Any?): Boolean = this === other || other is LoadingState

        override fun hashCode(): Int = 2099228774

        override fun toString(): String = "Loading"
    }
}
