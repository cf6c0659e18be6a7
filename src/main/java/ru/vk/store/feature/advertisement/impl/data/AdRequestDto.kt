/*
 * Carries an ad request that kotlinx serialization can encode and that can also cross an Android
 * Parcel through hand-written code. writeToParcel writes every field in one fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so any change to one must be
 * mirrored in the other. Lists of nested objects are preceded by their size, the nullable context
 * by a 0/1 presence flag, and booleans travel as ints.
 */
package ru.vk.store.feature.advertisement.impl.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
internal data class AdRequestDto(
    val app: AdAppDto,
    val bapp: List<String>,
    val iapp: List<AdAppDto>,
    val device: AdDeviceDto,
    val deviceid: String?,
    val gaid: String?,
    val oaid: String?,
    val imp: List<AdImpressionDto>,
    val publisherid: String?,
    val requestid: String,
    val sessionid: String?,
    val userid: String?,
    val vkid: String?,
    val page: String?,
    val ads: AdDto,
    val context: ContextApp?,
    val exp: ExpDto,
    val adRequestType: String? = null,
    val deduplicateEnabled: Boolean = true,
    val forCache: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Nested DTOs write themselves here and are read back through their own CREATOR at the
     * matching position, so they share this parcel's cursor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        app.writeToParcel(dest, flags)
        dest.writeStringList(bapp)
        // The size is written first so the reader knows how many records follow; for an iapp of 2
        // apps this writes 2 and then two app records.
        dest.writeInt(iapp.size)
        iapp.forEach { it.writeToParcel(dest, flags) }
        device.writeToParcel(dest, flags)
        dest.writeString(deviceid)
        dest.writeString(gaid)
        dest.writeString(oaid)
        dest.writeInt(imp.size)
        imp.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(publisherid)
        dest.writeString(requestid)
        dest.writeString(sessionid)
        dest.writeString(userid)
        dest.writeString(vkid)
        dest.writeString(page)
        ads.writeToParcel(dest, flags)
        // A presence flag is needed because the nested writeToParcel cannot be called on null; the
        // reader checks this int before creating a ContextApp.
        if (context == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            context.writeToParcel(dest, flags)
        }
        exp.writeToParcel(dest, flags)
        // writeString accepts null, so nullable strings need no separate flag, unlike the nested
        // context object.
        dest.writeString(adRequestType)
        // Booleans are stored as 1 or 0 and decoded on read as any nonzero value meaning true.
        dest.writeInt(if (deduplicateEnabled) 1 else 0)
        dest.writeInt(if (forCache) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is the form the Android Parcelable
         * mechanism looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AdRequestDto> = object : Parcelable.Creator<AdRequestDto> {
            override fun createFromParcel(parcel: Parcel): AdRequestDto {
                val app = AdAppDto.CREATOR.createFromParcel(parcel)
                // A null list read from the parcel becomes an empty list, which keeps bapp
                // non-null.
                val bapp = parcel.createStringArrayList().orEmpty()
                val iappSize = parcel.readInt()
                // The capacity is presized from the count that was read, and exactly that many
                // records are consumed, keeping later reads aligned.
                val iapp = ArrayList<AdAppDto>(iappSize).apply {
                    repeat(iappSize) {
                        add(AdAppDto.CREATOR.createFromParcel(parcel))
                    }
                }
                val device = AdDeviceDto.CREATOR.createFromParcel(parcel)
                val deviceid = parcel.readString()
                val gaid = parcel.readString()
                val oaid = parcel.readString()
                val impSize = parcel.readInt()
                val imp = ArrayList<AdImpressionDto>(impSize).apply {
                    repeat(impSize) {
                        add(AdImpressionDto.CREATOR.createFromParcel(parcel))
                    }
                }
                val publisherid = parcel.readString()
                // requestid is non-nullable, so a null read falls back to an empty string instead
                // of failing construction.
                val requestid = parcel.readString().orEmpty()
                val sessionid = parcel.readString()
                val userid = parcel.readString()
                val vkid = parcel.readString()
                val page = parcel.readString()
                val ads = AdDto.CREATOR.createFromParcel(parcel)
                val context = if (parcel.readInt() != 0) {
                    ContextApp.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
                val exp = ExpDto.CREATOR.createFromParcel(parcel)
                val adRequestType = parcel.readString()
                val deduplicateEnabled = parcel.readInt() != 0
                val forCache = parcel.readInt() != 0
                return AdRequestDto(
                    app = app,
                    bapp = bapp,
                    iapp = iapp,
                    device = device,
                    deviceid = deviceid,
                    gaid = gaid,
                    oaid = oaid,
                    imp = imp,
                    publisherid = publisherid,
                    requestid = requestid,
                    sessionid = sessionid,
                    userid = userid,
                    vkid = vkid,
                    page = page,
                    ads = ads,
                    context = context,
                    exp = exp,
                    adRequestType = adRequestType,
                    deduplicateEnabled = deduplicateEnabled,
                    forCache = forCache
                )
            }

            // Supplies typed arrays of nulls for the Parcelable framework when it reads arrays of
            // this type.
            override fun newArray(size: Int): Array<AdRequestDto?> = arrayOfNulls(size)
        }
    }
}
