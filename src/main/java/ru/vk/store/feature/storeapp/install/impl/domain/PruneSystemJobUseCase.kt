/*
 * Calls the repository's job loading inside a coroutine scope and waits for it.
 */
package ru.vk.store.feature.storeapp.install.impl.domain

import app.coroutine.launchDeferred
import jobs.SystemJobRepository
import kotlinx.coroutines.coroutineScope

class PruneSystemJobUseCase(
    val systemJobRepository: SystemJobRepository,
) {
    suspend operator fun invoke() {
        val loadJobsDef = coroutineScope {
            launchDeferred {
                systemJobRepository.loadJobs()
            }
        }
        // coroutineScope returns only after coroutines started within it finish, so this await
        // comes after that point.
        loadJobsDef.await()
    }
}
