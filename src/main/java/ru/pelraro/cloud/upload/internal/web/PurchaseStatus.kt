/*
 * Models a purchase status as one of four variants, each holding a state string that defaults to
 * its own label; the type is encoded and decoded through PurchaseStatusSerializer.
 */
package ru.pelraro.cloud.upload.internal.web

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable(with = PurchaseStatusSerializer::class)
sealed interface PurchaseStatus {
    @Keep
    @Serializable
    data class Processing(val state: String = "processing") : PurchaseStatus
    @Keep
    @Serializable
    data class Success(val state: String = "success") : PurchaseStatus
    @Keep
    @Serializable
    data class Error(val state: String = "error") : PurchaseStatus
    /**
     * Unlike the other three, this default label contains a space.
     */
    @Keep
    @Serializable
    data class NotFound(val state: String = "not found") : PurchaseStatus
}
