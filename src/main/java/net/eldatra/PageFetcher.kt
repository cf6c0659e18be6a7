/*
 * Suspending source of ContinuationPage results that carry strings.
 */
package net.eldatra

import ru.vk.store.util.paging.model.ContinuationPage

interface PageFetcher {

    /**
     * Because url has a default and comes before itemCount, a call that omits url must pass
     * itemCount by name.
     */
    suspend fun fetch(url: String? = null, itemCount: Int): ContinuationPage<String>

}
