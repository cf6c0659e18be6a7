/*
 * Wraps an android.os.Parcel so that models write and read their fields in matching order. A
 * nullable value gets a presence byte (0 absent, 1 present) before it, and a list gets its size
 * first, with -1 meaning null. Each reader must consume exactly what its writer produced, or every
 * later field shifts.
 */
package com.vk.core.serialize

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Stream for the SDK's parcelable models: each model writes its fields in order in serializeTo and its
 * Creator reads them back in the same order in createFromSerializer. Backed by an android.os.Parcel.
 */
class Serializer(private val parcel: Parcel) {

    class DeserializationException(message: String?, cause: Throwable?) : RuntimeException(message, cause)

    /**
     * Models implement serializeTo; the adapter and the Creator below route the Parcel calls
     * through it.
     */
    interface StreamParcelable : Parcelable {
        fun serializeTo(s: Serializer)
    }

    abstract class StreamParcelableAdapter : StreamParcelable {
        override fun describeContents(): Int = 0
        /**
         * A Parcel write goes through a fresh Serializer over dest, so the model's serializeTo
         * fills that parcel directly.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = serializeTo(Serializer(dest))
    }

    interface Creator<T> : Parcelable.Creator<T> {
        /**
         * createFromParcel wraps the source the same way; createFromSerializer may answer null.
         */
        fun createFromSerializer(s: Serializer): T?
        override fun createFromParcel(source: Parcel): T? = createFromSerializer(Serializer(source))
    }

    fun writeByte(b: Byte) = parcel.writeByte(b)
    fun writeInt(i: Int) = parcel.writeInt(i)
    fun writeLong(l: Long) = parcel.writeLong(l)
    fun writeFloat(f: Float) = parcel.writeFloat(f)
    fun writeString(s: String?) = parcel.writeString(s)
    fun writeStringList(list: List<String?>?) = parcel.writeStringList(list)
    fun writeSerializable(value: Serializable?) = parcel.writeSerializable(value)
    fun writeParcelable(value: Parcelable?) = parcel.writeParcelable(value, 0)
    fun writeStreamParcelable(value: StreamParcelable?) = writeParcelable(value)

    fun writeNullableInt(i: Int?) = writeNullable(i) { writeInt(it) }
    fun writeNullableLong(l: Long?) = writeNullable(l) { writeLong(it) }
    /**
     * A present Boolean takes two bytes (the flag, then 1 or 0); null takes one byte, 0.
     */
    fun writeNullableBoolean(b: Boolean?) = writeNullable(b) { writeByte(if (it) 1 else 0) }
    fun writeNullableString(s: String?) = writeNullable(s) { writeString(it) }

    fun writeStreamParcelableList(list: List<StreamParcelable>?) = writeTypedList(list)

    fun writeTypedList(list: List<Parcelable>?) {
        // Example: a list of 3 writes 3, then three parcelables; a null list writes only -1 and no
        // elements.
        writeInt(list?.size ?: -1)
        list?.forEach { writeParcelable(it) }
    }

    fun readInt(): Int = parcel.readInt()
    fun readLong(): Long = parcel.readLong()
    fun readFloat(): Float = parcel.readFloat()
    /**
     * Any nonzero byte reads as true, which covers both the presence flag and
     * writeNullableBoolean's value byte.
     */
    fun readBoolean(): Boolean = parcel.readByte() != 0.toByte()
    fun readString(): String? = parcel.readString()
    fun readStringArrayList(): ArrayList<String?>? = parcel.createStringArrayList()

    @Suppress("DEPRECATION")
    fun readSerializable(): Serializable? = parcel.readSerializable()

    @Suppress("DEPRECATION")
    fun <T : Parcelable> readParcelable(loader: ClassLoader?): T? = parcel.readParcelable(loader)
    fun <T : StreamParcelable> readStreamParcelable(loader: ClassLoader?): T? = readParcelable(loader)

    /**
     * Reads the presence flag first; after a 0 flag nothing more is read, mirroring writeNullable.
     */
    fun readNullableInt(): Int? = if (readBoolean()) readInt() else null
    fun readNullableLong(): Long? = if (readBoolean()) readLong() else null
    fun readNullableFloat(): Float? = if (readBoolean()) readFloat() else null
    fun readNullableBoolean(): Boolean? = if (readBoolean()) readBoolean() else null

    fun <T : StreamParcelable> readStreamParcelableList(cls: Class<T>): ArrayList<T>? = createTypedArrayList(cls)

    fun <T : Parcelable> createTypedArrayList(cls: Class<T>): ArrayList<T>? {
        val size = readInt()
        // A negative size, such as the -1 written for a null list, gives null rather than an empty
        // list.
        if (size < 0) return null
        // Items are read with the class's loader; any that read back null are dropped, so the
        // result can be shorter than size.
        return (0 until size).mapNotNullTo(ArrayList(size)) { readParcelable<T>(cls.classLoader) }
    }

    private inline fun <V : Any> writeNullable(value: V?, write: (V) -> Unit) {
        writeByte(if (value == null) 0 else 1)
        if (value != null) write(value)
    }
}
