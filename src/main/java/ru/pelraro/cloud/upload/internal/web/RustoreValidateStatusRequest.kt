/*
 * Serializable body carrying only a purchase token, written under the key purchase_token.
 */
package ru.pelraro.cloud.upload.internal.web

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class RustoreValidateStatusRequest(
    @SerialName("purchase_token") val purchaseToken: String
)
