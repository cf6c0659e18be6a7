/*
 * Serializable body pairing a purchase token with its product id, plus store and source labels.
 */
package ru.pelraro.cloud.upload.internal.web

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both labels default to "rustore" when callers leave them out.
 */
@Serializable
@Keep
data class RustorePurchaseValidateRequest(
    @SerialName("purchase_token") val purchaseToken: String,
    @SerialName("product_id") val productId: String,
    val store: String = "rustore",
    val source: String = "rustore"
)
