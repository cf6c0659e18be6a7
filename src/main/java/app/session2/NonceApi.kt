package app.session2

import ru.vk.store.lib.network.session.secure.data.NonceDto
import retrofit2.http.POST

/**
 * Endpoints of the secure session API.
 */
internal interface NonceApi {

    /**
     * Fetches a nonce.
     */
    @POST(value = "v1/secure/nonce")
    suspend fun fetchNonce(): NonceDto
}
