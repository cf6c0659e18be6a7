/*
 * STAND-IN for the store's backend servers, which can't be had. A small HTTP server on
 * this machine (the JDK's com.sun.net.httpserver, bound to the loopback address) that answers the
 * endpoints of the app's Retrofit interfaces — showcase pages, TV app records, app details,
 * categories, search, download links, app labels, the store's own update links and versions, vendor
 * start flows and recommendations, the secure-session nonce, the remote config (Omicron) — and serves the icons and screenshots
 * (also through the image CDN's resize links) and the APK files (with byte ranges) of the catalogue in
 * stubs/storebackend/catalogue. Every answer is computed from that catalogue and written as the
 * app's own DTO classes with kotlinx.serialization, the serializer of the app's Retrofit converters.
 * Hashes are the app's own file hash (app.digest.FileHasher).
 *
 * Start it as the README says; the app reaches it through BaseUrlSetting
 * (-Dstore.baseUrl.<host>=http://localhost:<port>, the hosts in [StoreBackend.HOSTS]).
 */
package storebackend

import app.digest.FileHasher
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import ru.vk.store.feature.storeapp.newer.impl.data.NewerAppDto
import ru.vk.store.feature.rustore.update.impl.data.NetworkVersionInfo
import ru.vk.store.feature.rustore.update.impl.data.NetworkVersionInfoV2Dto
import ru.vk.store.feature.rustore.update.impl.data.RuStoreApkInfoDto
import ru.vk.store.feature.rustore.update.impl.data.UpdateInfoDto
import ru.vk.store.feature.rustore.update.impl.data.UpdateInfosDto
import ru.vk.store.feature.rustore.update.impl.data.UpdateLinkV3Dto
import ru.vk.store.feature.startflow.impl.data.StartFlowSettingsDto
import ru.vk.store.feature.startflow.impl.data.StartFlowStepTypeDto
import ru.vk.store.feature.storeapp.api.domain.AppType
import ru.vk.store.feature.storeapp.category.list.api.domain.CategoryIconColor
import ru.vk.store.feature.storeapp.category.list.impl.data.dto.StoreAppCategoriesDto
import ru.vk.store.feature.storeapp.category.list.impl.data.dto.StoreAppCategoryDto
import ru.vk.store.feature.storeapp.details.impl.data.dto.AgeCategoryDto
import ru.vk.store.feature.storeapp.details.impl.data.dto.AppDetailsDto
import ru.vk.store.feature.storeapp.details.impl.data.dto.DeviceScreenTypeDto
import ru.vk.store.feature.storeapp.details.impl.data.dto.ScreenshotDto
import ru.vk.store.feature.storeapp.details.impl.data.dto.ScreenshotOrientationDto
import ru.vk.store.feature.storeapp.install.impl.data.download.AppDownloadInfoDto
import ru.vk.store.feature.storeapp.install.impl.data.download.AppDownloadInfoRequestDto
import ru.vk.store.feature.storeapp.install.impl.data.download.AppLabelDto
import ru.vk.store.feature.storeapp.install.impl.data.download.AppLabelRequestDto
import ru.vk.store.feature.storeapp.install.impl.data.download.DownloadFileInfoDto
import ru.vk.store.feature.storeapp.install.impl.data.download.DownloadInfoDto
import ru.vk.store.feature.storeapp.install.impl.data.download.DownloadInfoRequestDto
import ru.vk.store.feature.storeapp.install.impl.data.download.DownloadInfoV4Dto
import ru.vk.store.feature.storeapp.install.impl.data.download.DownloadInfoV4RequestDto
import ru.vk.store.feature.storeapp.install.impl.data.download.FileDownloadOptionsDto
import ru.vk.store.feature.storeapp.recommendation.vendor.tv.impl.data.dto.JalneNexAppDto
import ru.vk.store.feature.storeapp.recommendation.vendor.tv.impl.data.dto.VendorRecommendationsContentDto
import ru.vk.store.feature.storeapp.recommendation.vendor.tv.impl.data.dto.VendorRecommendationsDto
import ru.vk.store.feature.storeapp.search.tv.impl.data.SearchResultDto
import ru.vk.store.feature.storeapp.showcase.tv.impl.data.TvStoreAppDto
import ru.vk.store.lib.network.host.BaseUrlSetting
import ru.vk.store.lib.network.session.secure.data.NonceDto
import ru.vk.store.util.paging.model.ContinuationPage
import ru.vk.store.util.serialization.model.Response
import ru.vk.store.util.serialization.model.ResponseCode
import ru.vk.store.feature.storeapp.details.impl.data.dto.AppRatingDto

@Serializable
internal class Catalogue(
    val store: StoreRelease,
    val categories: List<CategoryEntry>,
    val vendors: List<VendorEntry>,
    val apps: List<CatalogueApp>,
    val remoteConfig: RemoteConfigEntry = RemoteConfigEntry(),
)

/** The remote config (Omicron) that the config server hands out: its version and values. */
@Serializable
internal class RemoteConfigEntry(
    val version: Int = 1,
    val config: kotlinx.serialization.json.JsonObject = kotlinx.serialization.json.JsonObject(emptyMap()),
)

@Serializable
internal class StoreRelease(
    val versionCode: Long,
    val versionName: String,
    val minVersionCode: Long,
    val updatedAt: String,
    val apk: String,
)

@Serializable
internal class CategoryEntry(
    val id: String,
    val name: String,
    val icon: String,
    val color: CategoryIconColor? = null,
    val appType: AppType = AppType.MAIN,
)

@Serializable
internal class VendorEntry(
    val id: String,
    val title: String,
    val description: String,
    val steps: List<StartFlowStepTypeDto>,
    val apps: List<String>,
    val maxApps: Int,
)

@Serializable
internal class CatalogueApp(
    val appId: Long,
    val packageName: String,
    val name: String,
    val shortDescription: String,
    val fullDescription: String,
    val categories: List<String>,
    val appType: AppType = AppType.MAIN,
    val company: String,
    val versionCode: Long,
    val versionName: String,
    val minSdkVersion: Int,
    val ageCategory: String,
    val updatedAt: String,
    val whatsNew: String,
    val rating: Double,
    val votes: Long,
    val downloads: Long,
    val icon: String,
    val apk: String,
    val screenshots: List<String> = emptyList(),
)

private class Request(val method: String, val path: String, val query: Map<String, List<String>>, val body: String, val base: String) {
    fun param(name: String): String? = query[name]?.firstOrNull()
}

private class Answer(val status: Int, val type: String, val bytes: ByteArray, val headers: Map<String, String> = emptyMap())

class StoreBackend(private val dir: File = defaultCatalogueDir(), port: Int = 0) {
    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }
    private val catalogue = json.decodeFromString(Catalogue.serializer(), File(dir, "catalogue.json").readText())
    private val hashes = ConcurrentHashMap<String, String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val url = "http://localhost:${server.address.port}"

    fun start(): StoreBackend = apply {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        // Parallel requests (segmented downloads) are answered side by side.
        server.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        server.start()
    }

    /** Stops the server and takes back the base-URL settings that still point here. */
    fun stop() {
        server.stop(0)
        HOSTS.map { BaseUrlSetting.PROPERTY_PREFIX + it }.filter { System.getProperty(it) == url }.forEach { System.clearProperty(it) }
    }

    /** Points this JVM's BaseUrlSetting at this server for every backend host. */
    fun pointHostsHere() = HOSTS.forEach { System.setProperty(BaseUrlSetting.PROPERTY_PREFIX + it, url) }

    private fun answer(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val query = (uri.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.groupBy(
            { URLDecoder.decode(it.substringBefore('='), "UTF-8") },
            { URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") },
        )
        val base = exchange.requestHeaders.getFirst("Host")?.let { "http://$it" } ?: url
        val request = Request(exchange.requestMethod, uri.path.trim('/'), query, exchange.requestBody.readBytes().decodeToString(), base)
        val answer = try {
            route(request, exchange.requestHeaders.getFirst("Range"))
        } catch (e: Exception) {
            failure(400, "Bad request: ${e.message}")
        }
        answer.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.responseHeaders.add("Content-Type", answer.type)
        val bytes = if (request.method == "HEAD") ByteArray(0) else answer.bytes
        exchange.sendResponseHeaders(answer.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun route(r: Request, range: String?): Answer {
        val p = r.path
        return when {
            p == "v1/showcase/tv/apps" -> showcase(r.param("category"), r.param("continuation"), r.param("limit")?.toInt() ?: 20)
            p == "v1/showcase/tv/tv-app" -> ok(ListSerializer(TvStoreAppDto.serializer()), r.query["packageNames"].orEmpty().flatMap { it.split(',') }.mapNotNull { app(it) }.map { storeApp(it, r.base) })
            p.startsWith("applicationData/overallInfo/") -> app(p.substringAfterLast('/'))?.let { body(AppDetailsDto.serializer(), details(it, r.base)) } ?: failure(404, "No app ${p.substringAfterLast('/')}")
            p == "applicationData/allCategory" -> body(StoreAppCategoriesDto.serializer(), categories(r.base))
            p == "v1/showcase/tv/search" -> search(r.param("query").orEmpty(), r.param("continuation"), r.param("limit")?.toInt() ?: 20, r.param("searchQueryId"))
            p == "v5/showcase/apps/download-link" -> json.decodeFromString(AppDownloadInfoRequestDto.serializer(), r.body).let { downloadV5(it.appId, it.supportedLocales, r.base) }
            p == "v4/showcase/apps/download-link" -> json.decodeFromString(DownloadInfoV4RequestDto.serializer(), r.body).let { downloadV4(it.appId, it.supportedLocales, r.base) }
            p == "v3/showcase/apps/download-link" -> json.decodeFromString(DownloadInfoRequestDto.serializer(), r.body).let { downloadV3(it.appId, it.supportedLocales, r.base) }
            p == "v3/showcase/apps/app-label" -> json.decodeFromString(AppLabelRequestDto.serializer(), r.body).let { request ->
                withApp(request.appId) { body(AppLabelDto.serializer(), label(it, request.supportedLocales)) }
            }
            p == "rustore-info/update-link" -> body(RuStoreApkInfoDto.serializer(), RuStoreApkInfoDto(fileUrl(catalogue.store.apk, r.base), file(catalogue.store.apk).length()))
            p == "v2/rustore-info/update-link" -> selfUpdate(r.base).let { body(UpdateInfosDto.serializer(), UpdateInfosDto(it.first, it.second, null)) }
            p == "v3/rustore-info/update-link" -> selfUpdate(r.base).let { ok(UpdateLinkV3Dto.serializer(), UpdateLinkV3Dto(it.first, it.second, null)) }
            p == "rustore-info/new-version" -> with(catalogue.store) {
                body(NetworkVersionInfo.serializer(), NetworkVersionInfo("$minVersionCode", "$versionCode", versionName, updatedAt, file(apk).length(), null))
            }
            p == "v3/rustore-info/new-version" -> with(catalogue.store) {
                ok(NetworkVersionInfoV2Dto.serializer(), NetworkVersionInfoV2Dto("$minVersionCode", "$versionCode", versionName, updatedAt, file(apk).length(), null))
            }
            p == "v1/vendor-flows" -> vendor(r.param("vId"))?.let { ok(StartFlowSettingsDto.serializer(), StartFlowSettingsDto(it.steps)) } ?: failure(404, "No vendor ${r.param("vId")}")
            p == "v1/showcase/vendor-recommendations" -> vendor(r.param("vId"))?.let { vendor ->
                val apps = vendor.apps.filter { app(it) != null }.map { JalneNexAppDto(it) }
                ok(VendorRecommendationsDto.serializer(), VendorRecommendationsDto(vendor.title, vendor.description, VendorRecommendationsContentDto(apps, vendor.maxApps)))
            } ?: failure(404, "No vendor ${r.param("vId")}")
            // The newer versions of the installed apps that the request lists (its hash is not checked).
            p == "applicationData/newer-versions" -> json.parseToJsonElement(r.body).jsonObject.getValue("content").jsonArray.mapNotNull { sent ->
                app(sent.jsonObject.getValue("packageName").jsonPrimitive.content)?.takeIf { it.versionCode > sent.jsonObject.getValue("versionCode").jsonPrimitive.long }
            }.let { newer -> body(ListSerializer(NewerAppDto.serializer()), newer.map { NewerAppDto(it.packageName, it.versionCode, it.updatedAt) }) }
            p == "v1/secure/nonce" && r.method == "POST" -> ok(NonceDto.serializer(), NonceDto(Base64.getEncoder().encodeToString(ByteArray(32).also { random.nextBytes(it) })))
            p == "api/v1/omicron/get" && r.method == "POST" -> remoteConfig(r.body)
            p.startsWith("files/") -> fileAnswer(file(p.substringAfter('/')), "application/vnd.android.package-archive", range)
            p.startsWith("icons/") || p.startsWith("screenshots/") -> fileAnswer(File(dir, p.substringBefore('/') + "/" + File(p).name), "image/png", null)
            // The image CDN's signed resize links end with the source URL in URL-safe Base64; the image is served as it is.
            p.startsWith("quaralio/") -> String(Base64.getUrlDecoder().decode(p.substringAfterLast('/'))).let { source ->
                val folder = listOf("icons", "screenshots").firstOrNull { "/$it/" in source } ?: "icons"
                fileAnswer(File(dir, folder + "/" + File(source).name), "image/png", null)
            }
            else -> failure(404, "No endpoint /$p")
        }
    }

    // The config request is a form (mytracker_id, config_v, ...): the version the app holds already
    // answers 304, any other the config with its version.
    private fun remoteConfig(form: String): Answer {
        val held = form.split('&').firstOrNull { it.startsWith("config_v=") }?.substringAfter('=')?.toIntOrNull()
        val entry = catalogue.remoteConfig
        if (held == entry.version) return Answer(304, JSON, ByteArray(0))
        val body = kotlinx.serialization.json.buildJsonObject {
            put("config_v", kotlinx.serialization.json.JsonPrimitive(entry.version))
            put("config", entry.config)
        }
        return Answer(200, JSON, body.toString().toByteArray())
    }

    private fun app(packageName: String) = catalogue.apps.firstOrNull { it.packageName == packageName }

    private fun appById(appId: Long) = catalogue.apps.firstOrNull { it.appId == appId }

    private fun vendor(id: String?) = catalogue.vendors.firstOrNull { it.id == id }

    private fun file(name: String) = File(dir, "apks/" + File(name).name)

    private fun fileUrl(name: String, base: String) = "$base/files/$name"

    private fun iconUrl(name: String, base: String) = "$base/icons/$name"

    // TV screenshots: landscape, of the tablet kind that the details page prefers, in the catalogue's order.
    private fun screenshots(app: CatalogueApp, base: String) = app.screenshots.mapIndexed { ordinal, name ->
        ScreenshotDto("$base/screenshots/$name", ordinal, DeviceScreenTypeDto.TABLET_SCREENSHOT, ScreenshotOrientationDto.LANDSCAPE)
    }

    private fun hash(name: String) = hashes.getOrPut(name) { FileHasher().resolve(file(name).path) }

    private fun versionId(app: CatalogueApp) = app.appId * 1000 + app.versionCode

    private fun showcase(category: String?, continuation: String?, limit: Int): Answer {
        val apps = catalogue.apps.filter { category == null || category in it.categories }.map { it.packageName }
        return page(apps, continuation, limit) { elements, next -> ok(ContinuationPage.serializer(String.serializer()), ContinuationPage(elements, next, apps.size)) }
    }

    /** Apps whose name (or package name) holds the query, ignoring case; names that start with it come first. */
    private fun search(query: String, continuation: String?, limit: Int, searchQueryId: String?): Answer {
        val q = query.trim()
        val found = catalogue.apps
            .filter { q.isNotEmpty() && (it.name.contains(q, ignoreCase = true) || it.packageName.contains(q, ignoreCase = true)) }
            .sortedBy { if (it.name.startsWith(q, ignoreCase = true)) 0 else 1 }
            .map { it.packageName }
        val id = searchQueryId ?: UUID.randomUUID().toString()
        return page(found, continuation, limit) { elements, next -> ok(SearchResultDto.serializer(), SearchResultDto(elements, next, id)) }
    }

    /** The continuation is the offset of the next page's first element; the last page has none. */
    private fun <T> page(items: List<T>, continuation: String?, limit: Int, answer: (List<T>, String?) -> Answer): Answer {
        val from = (continuation?.toIntOrNull() ?: 0).coerceIn(0, items.size)
        val to = (from + limit.coerceAtLeast(1)).coerceAtMost(items.size)
        return answer(items.subList(from, to), if (to < items.size) "$to" else null)
    }

    private fun storeApp(app: CatalogueApp, base: String) = TvStoreAppDto(
        id = app.appId,
        packageName = app.packageName,
        name = app.name,
        description = app.shortDescription,
        iconUrl = iconUrl(app.icon, base),
        appType = app.appType,
        minSdkVersion = app.minSdkVersion,
        categories = categoryNames(app),
        versionCode = app.versionCode,
    )

    private fun categoryNames(app: CatalogueApp) = app.categories.mapNotNull { id -> catalogue.categories.firstOrNull { it.id == id }?.name }

    private fun details(app: CatalogueApp, base: String) = AppDetailsDto(
        appId = app.appId,
        packageName = app.packageName,
        appName = app.name,
        appType = app.appType,
        categories = categoryNames(app),
        companyName = app.company,
        publicCompanyId = app.company.lowercase().replace(' ', '-'),
        shortDescription = app.shortDescription,
        fullDescription = app.fullDescription,
        roundedDownloadsText = roundDownloads(app.downloads),
        fileSize = file(app.apk).length(),
        versionName = app.versionName,
        versionCode = app.versionCode,
        minSdkVersion = app.minSdkVersion,
        whatsNew = app.whatsNew,
        iconUrl = iconUrl(app.icon, base),
        fileUrls = screenshots(app, base),
        inAppUpdatePriority = 0,
        appVerUpdatedAt = app.updatedAt,
        ageCategory = AgeCategoryDto(app.ageCategory, app.ageCategory, "Age rating ${app.ageCategory}", ""),
        versionId = versionId(app),
        rating = AppRatingDto(app.rating, app.votes),
    )

    private fun roundDownloads(count: Long) = when {
        count >= 1_000_000 -> "${count / 1_000_000}M+"
        count >= 1_000 -> "${count / 1_000}K+"
        else -> "$count"
    }

    private fun categories(base: String): StoreAppCategoriesDto {
        val all = catalogue.categories.map { category ->
            StoreAppCategoryDto(category.id, category.name, iconUrl(category.icon, base), catalogue.apps.count { category.id in it.categories }, category.appType, category.color)
        }
        return StoreAppCategoriesDto(all.filter { it.appType == AppType.MAIN }, all.filter { it.appType == AppType.GAMES })
    }

    private fun label(app: CatalogueApp, locales: List<String>) = AppLabelDto(app.name, locales.firstOrNull() ?: "en")

    private fun fileInfo(app: CatalogueApp, base: String) = DownloadFileInfoDto(fileUrl(app.apk, base), file(app.apk).length(), hash(app.apk))

    private fun withApp(appId: Long, answer: (CatalogueApp) -> Answer) = appById(appId)?.let(answer) ?: failure(404, "No app $appId")

    private fun downloadV5(appId: Long, locales: List<String>, base: String) = withApp(appId) { app ->
        ok(AppDownloadInfoDto.serializer(), AppDownloadInfoDto(app.appId, app.versionCode, versionId(app), listOf(FileDownloadOptionsDto(fileInfo(app, base))), label(app, locales)))
    }

    private fun downloadV4(appId: Long, locales: List<String>, base: String) = withApp(appId) { app ->
        ok(DownloadInfoV4Dto.serializer(), DownloadInfoV4Dto(app.versionCode, listOf(fileInfo(app, base)), versionId(app), label(app, locales), null, null, null))
    }

    private fun downloadV3(appId: Long, locales: List<String>, base: String) = withApp(appId) { app ->
        ok(DownloadInfoDto.serializer(), DownloadInfoDto(app.versionCode, listOf(fileInfo(app, base)), versionId(app), label(app, locales), null))
    }

    /** The store's own release: its version and its full APK (no delta patches are kept). */
    private fun selfUpdate(base: String) = with(catalogue.store) {
        versionCode to UpdateInfoDto(fileUrl(apk, base), file(apk).length(), hash(apk))
    }

    private fun fileAnswer(file: File, type: String, range: String?): Answer {
        if (!file.isFile) return failure(404, "No file ${file.name}")
        // A damaged file (a test's switch) is served with one byte changed: it no longer matches its hash.
        val bytes = file.readBytes().also { if (file.name in damagedFiles) it[it.size / 2] = (it[it.size / 2] + 1).toByte() }
        // A Range header is honoured only in the single "bytes=first-last" or "bytes=first-" form.
        // A suffix range such as "bytes=-500", or a list of ranges, does not match the pattern, so
        // the whole file is sent with 200. HTTP allows a server to ignore Range in this way.
        // Common web servers instead answer a suffix range with 206 and the file's last bytes, for
        // example the last 500 of a 2000-byte file as "bytes 1500-1999/2000".
        val match = range?.let { Regex("bytes=(\\d+)-(\\d*)").matchEntire(it.trim()) } ?: return Answer(200, type, bytes, mapOf("Accept-Ranges" to "bytes"))
        val start = match.groupValues[1].toInt()
        val end = (match.groupValues[2].toIntOrNull() ?: (bytes.size - 1)).coerceAtMost(bytes.size - 1)
        if (start > end) return Answer(416, type, ByteArray(0), mapOf("Content-Range" to "bytes */${bytes.size}"))
        return Answer(206, type, bytes.copyOfRange(start, end + 1), mapOf("Content-Range" to "bytes $start-$end/${bytes.size}", "Accept-Ranges" to "bytes"))
    }

    private fun <T> ok(serializer: KSerializer<T>, value: T) = Answer(200, JSON, json.encodeToString(serializer, value).toByteArray())

    /** The backend's envelope that the app's BodyResponse reads: code OK and the payload as body. */
    private fun <T> body(serializer: KSerializer<T>, value: T) = ok(Response.serializer(), Response(ResponseCode.OK, body = json.encodeToJsonElement(serializer, value)))

    private fun failure(status: Int, message: String) = Answer(status, JSON, json.encodeToString(Response.serializer(), Response(ResponseCode.ERROR, message = message)).toByteArray())

    companion object {
        private const val JSON = "application/json; charset=utf-8"
        private val random = SecureRandom()

        /** Names of catalogue files to serve damaged (set by a test). */
        val damagedFiles: MutableSet<String> = ConcurrentHashMap.newKeySet()

        /** The backend hosts that the app names, each read through BaseUrlSetting. */
        val HOSTS = listOf("config.example", "backend-api.example", "backapi.example", "api.market.example", "static.store.example", "static-m.cdn.example", "api-m.rustore.ru")

        /** stubs/storebackend/catalogue, from the repository root or a module folder below it. */
        fun defaultCatalogueDir(): File {
            val start = File(System.getProperty("user.dir")).absoluteFile
            return generateSequence(start) { it.parentFile }.map { File(it, "stubs/storebackend/catalogue") }.firstOrNull { it.isDirectory }
                ?: error("stubs/storebackend/catalogue not found above $start")
        }
    }
}

private fun HttpExchange.use(block: (HttpExchange) -> Unit) = try { block(this) } finally { close() }

/** Starts the stand-in: `[port] [catalogue folder]`; port 0 or none takes 8080. */
fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toIntOrNull()?.takeIf { it > 0 } ?: 8080
    val backend = (args.getOrNull(1)?.let { StoreBackend(File(it), port) } ?: StoreBackend(port = port)).start()
    println("Store backend stand-in at ${backend.url}. Point the app at it with:")
    println(StoreBackend.HOSTS.joinToString(" ") { "-D${BaseUrlSetting.PROPERTY_PREFIX}$it=${backend.url}" })
}
