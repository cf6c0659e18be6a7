/*
 * Holds one subscription's display and billing fields and moves them through the Serializer
 * stream. serializeTo writes the fields in a fixed order, and CREATOR.createFromSerializer reads
 * them back in that same order. Adding, removing or reordering a field therefore needs the same
 * change on both sides, or every later field is read from the wrong position.
 */
package com.vk.superapp.api.dto.app

import com.vk.core.serialize.Serializer

class WebSubscriptionInfo(
    val subscriptionId: Int,
    val title: String,
    val status: Status,
    val photo: WebPhoto?,
    val subtitle: String?,
    val duration: Int,
    val price: Int,
    val interval: Int,
    val isAutoRenewable: Boolean,
    val isPaused: Boolean,
    val manageUrl: String,
    val daysLeft: Int,
    val expiresAt: Long,
    val label: String?
) : Serializer.StreamParcelableAdapter() {
    override fun serializeTo(s: Serializer) {
        s.writeInt(subscriptionId)
        s.writeString(title)
        s.writeSerializable(status)
        s.writeParcelable(photo)
        s.writeString(subtitle)
        s.writeInt(duration)
        s.writeInt(price)
        s.writeInt(interval)
        // Booleans go out as a single byte, 1 for true and 0 for false, and the creator reads them
        // back with readBoolean. Nullable strings such as subtitle and label pass straight through
        // writeString.
        s.writeByte(if (isAutoRenewable) 1.toByte() else 0.toByte())
        s.writeByte(if (isPaused) 1.toByte() else 0.toByte())
        s.writeString(manageUrl)
        s.writeInt(daysLeft)
        s.writeLong(expiresAt)
        s.writeString(label)
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<WebSubscriptionInfo> {
            // title, status and manageUrl are asserted non-null with !!, so a stream holding null
            // in any of them throws NullPointerException instead of building the object. The
            // status entry must also deserialize to a Status, or the cast fails.
            override fun createFromSerializer(s: Serializer) = WebSubscriptionInfo(
                subscriptionId = s.readInt(),
                title = s.readString()!!,
                status = s.readSerializable()!! as Status,
                photo = s.readParcelable<WebPhoto>(WebPhoto::class.java.classLoader),
                subtitle = s.readString(),
                duration = s.readInt(),
                price = s.readInt(),
                interval = s.readInt(),
                isAutoRenewable = s.readBoolean(),
                isPaused = s.readBoolean(),
                manageUrl = s.readString()!!,
                daysLeft = s.readInt(),
                expiresAt = s.readLong(),
                label = s.readString()
            )

            override fun newArray(i: Int) = arrayOfNulls<WebSubscriptionInfo>(i)
        }
    }
}
