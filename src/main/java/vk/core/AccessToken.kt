/*
 * Keeps no token data; building one only passes a non-null secret to StringValidator, and the
 * companion builds one instance when the class initializes.
 */
package vk.core

import com.vk.dto.common.id.UserId
import validation.StringValidator

class AccessToken(
    token: String,
    secret: String?,
    userId: UserId?,
    expiresIn: Int,
    createdAt: Long
) {
    init {
        secret?.let { StringValidator.validate(it) }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        init {
            AccessToken("", "", null, 0, 0)
        }
    }
}
