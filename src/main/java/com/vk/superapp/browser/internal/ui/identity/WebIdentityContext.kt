/*
 * Carries an identity request (requested data types, the user's card data, the mini app, a request
 * code and lastType) and round-trips it through a Serializer stream. serializeTo writes the fields
 * in a fixed order, and the Serializer constructor reads them back in that same order. CREATOR
 * sends stream reads to that constructor.
 */
package com.vk.superapp.browser.internal.ui.identity

import android.content.SharedPreferences
import app.ui.helpers.ListUtils
import auth.ui2.ParcelableReader
import com.vk.core.serialize.Serializer
import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.superapp.api.dto.identity.WebIdentityCard
import com.vk.superapp.api.dto.identity.WebIdentityCardData
import usecase.DelayRequestUseCase

class WebIdentityContext(
    val requestTypes: List<String>,
    val identityCard: WebIdentityCardData,
    val app: WebApiApplication,
    val requestCode: Int,
    var lastType: String?,
) : Serializer.StreamParcelableAdapter() {
    constructor(s: Serializer) : this(
        requestCode = s.readInt(),
        requestTypes = s.readString()!!.split(","),
        identityCard = s.readStreamParcelable(WebIdentityCardData::class.java.getClassLoader()) as WebIdentityCardData,
        app = ParcelableReader.read(WebApiApplication::class.java, s) as WebApiApplication,
        lastType = s.readString(),
    )

    /**
     * True when any requested type among email, phone and address has an empty list on the card.
     * For example, types [email, phone] on a card with no phones gives true. Other type names
     * never count as missing.
     */
    fun hasMissingFields(): Boolean = requestTypes.any { type ->
        when (type) {
            "email" -> identityCard.emails.isEmpty()
            "phone" -> identityCard.phones.isEmpty()
            "address" -> identityCard.addresses.isEmpty()
            else -> false
        }
    }

    fun resolveCard(prefs: SharedPreferences, type: String): WebIdentityCard = DelayRequestUseCase.findCard(prefs, identityCard, type)

    override fun serializeTo(s: Serializer) {
        // This write order must match the read order in the Serializer constructor, or fields
        // would be read into the wrong properties.
        s.writeInt(requestCode)
        // Request types are stored as one comma-separated string
        val joinedTypes = if (requestTypes.isEmpty()) {
            ""
        } else {
            // The builder comes from ListUtils and is cleared first, so any text it already holds
            // is dropped before the types are appended.
            val builder = ListUtils.stringBuilder.get()!!
            builder.setLength(0)
            for (type in requestTypes) {
                builder.append(type)
                builder.append(",")
            }
            // Drops the trailing comma. The list is non-empty in this branch, so the length is at
            // least 1. For example, [email, phone] builds "email,phone," and is trimmed to
            // "email,phone".
            builder.setLength(builder.length - 1)
            builder.toString()
        }
        s.writeString(joinedTypes)
        s.writeStreamParcelable(identityCard)
        s.writeParcelable(app)
        s.writeString(lastType)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebIdentityContext> = object : Serializer.Creator<WebIdentityContext> {
            override fun createFromSerializer(s: Serializer): WebIdentityContext = WebIdentityContext(s)

            override fun newArray(size: Int): Array<WebIdentityContext?> = arrayOfNulls(size)
        }
    }
}
