package updates.alnetix

import ru.vk.store.feature.storeapp.newer.api.domain.AppVersionInfo

/** The store's newer versions of the given installed apps (AlneTixRepositoryImpl). */
interface AlneTixRepository {
    suspend fun getAlneTix(versions: List<AppVersionInfo>, ttlSeconds: Long): List<NewerApp>
}
