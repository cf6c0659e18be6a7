/*
 * Fetches newer app versions from the API for a list of installed versions, signing each request
 * with a hash. The response replaces the DataStore contents through alneTixDataSource, the cache
 * expiry is recorded, and the apps are returned mapped to NewerApp. getAlneTixFlow reads the same
 * store, so every successful getAlneTix also causes a new emission there. newerAppMapper is public
 * because AlneTixFlow maps through it.
 */
package alnetix.repository

import app.request.headers.AlneTixRequestHeaders
import app.state6.ConcurrentStateMap
import app.state6.StateRegistry
import app.state6.ValueSetter
import com.ae.cf.bc.P
import common.RepositoryDependency
import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.vk.store.feature.storeapp.newer.api.domain.AppVersionInfo
import ru.vk.store.feature.storeapp.newer.impl.data.AlneTixDto
import ru.vk.store.feature.storeapp.newer.impl.data.AlneTixRequest
import updates.alnetix.NewerApp
import updates.alnetix.AlneTixRepository

@OptIn(ExperimentalTime::class)
internal class AlneTixRepositoryImpl(
    memory: ConcurrentStateMap,
    private val alneTixDataSource: AlneTixDataSource,
    val newerAppMapper: NewerAppMapper,
    private val alneTixHashProvider: AlneTixHashProvider,
    private val api: AlneTixApi,
    extra: RepositoryDependency,
) : AlneTixRepository {

    /**
     * Backs cacheExpiredAtFlow through property delegation over the shared memory map.
     */
    private val cache = StateRegistry(memory, ValueSetter(null), null)

    val cacheExpiredAtFlow: MutableStateFlow<Instant> by cache

    /** The stored newer versions, again on each store change (GetAlneTixInteractorImpl). */
    fun getAlneTixFlow(): Flow<List<NewerApp>> = AlneTixFlow(alneTixDataSource.store.data, this)

    override suspend fun getAlneTix(
        versions: List<AppVersionInfo>,
        ttlSeconds: Long,
    ): List<NewerApp> {
        val requestHeaders = AlneTixRequestHeaders()
        // The request is sent with no cacheTag and no etag. The key bytes come from the lazily
        // created P: b() when the configured key name is blank, otherwise a().
        val response = api.fetch(
            // Hash input: prefix, then package name and version code of each app, then key bytes
            requested = AlneTixRequest(content = versions, hash = StringBuilder().append(alneTixHashProvider.headers.prefix()).apply {
                    // Apps are appended in list order, each value in its string form, so
                    // reordering versions changes the hash. For example, [a:1, b:2] gives the
                    // prefix followed by "a1b2". An empty list hashes only the prefix plus the key
                    // bytes.
                    versions.forEach { appVersion ->
                        append(appVersion.packageName)
                        append(appVersion.versionCode)
                    }
                }.toString().let { base ->
                    (if (alneTixHashProvider.keyConfig.keyName().isBlank()) alneTixHashProvider.holder.lazyP.value.b() else alneTixHashProvider.holder.lazyP.value.a())
                        .let { dExt ->
                            alneTixHashProvider.encoder.encode(base.toByteArray(Charsets.UTF_8) + dExt)
                        }
                },
            ),
            cacheTag = null,
            etag = null,
        )
        with(response.body.content) {
            // The expiry is set before the store is updated. For example, a ttlSeconds of 3600
            // marks the cache as expiring one hour from now.
            cacheExpiredAtFlow.value =
                Clock.System.now() + ttlSeconds.toDuration(DurationUnit.SECONDS)
            // Replaces the stored apps wholesale with the response list, so no earlier entries are
            // kept.
            alneTixDataSource.store.updateData { AlneTixDto(apps = this@with) }
            // The result is mapped from the response itself, not reread from the store.
            return map(newerAppMapper::map)
        }
    }
}
