/*
 * Maps a reply's "state" key to a PurchaseStatus through the custom PurchaseStatusSerializer
 * rather than the default enum or class handling.
 */
package ru.pelraro.cloud.upload.internal.web

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class RustoreValidateStatusResponse(
    @SerialName("state") @Serializable(with = PurchaseStatusSerializer::class)
    val purchaseStatus: PurchaseStatus
)
