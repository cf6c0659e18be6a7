/*
 * Bundles story-editor options: a mask id, whether to open the text editor, a suggestion id, two
 * optional flags, a lifetime and a camera flag. serializeTo writes the seven fields in declaration
 * order, and createFromSerializer reads them back by position in that same order. Because several
 * neighbouring fields share a type, only that order decides which value lands in which field.
 * equals and hashCode compare all seven fields.
 */
package com.vk.superapp.api.dto.story

import com.vk.core.serialize.Serializer

class WebServiceInfo(
    val maskId: String?,
    val openTextEditor: Boolean,
    val situationalSuggestId: Int?,
    val isMaskFavorite: Boolean?,
    val allowBackgroundEditor: Boolean?,
    val lifetime: Int?,
    val allowCamera: Boolean?
) : Serializer.StreamParcelableAdapter() {
    override fun serializeTo(s: Serializer) {
        s.writeString(maskId)
        // openTextEditor is the only non-null Boolean and goes out as a plain 0/1 byte. The other
        // flags use writeNullableBoolean so that null stays distinct from false, and each read
        // must use the matching nullable reader.
        s.writeByte(if (openTextEditor) 1.toByte() else 0.toByte())
        s.writeNullableInt(situationalSuggestId)
        s.writeNullableBoolean(isMaskFavorite)
        s.writeNullableBoolean(allowBackgroundEditor)
        s.writeNullableInt(lifetime)
        s.writeNullableBoolean(allowCamera)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebServiceInfo) return false

        if (maskId != other.maskId) return false
        if (openTextEditor != other.openTextEditor) return false
        if (situationalSuggestId != other.situationalSuggestId) return false
        if (isMaskFavorite != other.isMaskFavorite) return false
        if (allowBackgroundEditor != other.allowBackgroundEditor) return false
        if (lifetime != other.lifetime) return false
        if (allowCamera != other.allowCamera) return false

        return true
    }

    override fun hashCode(): Int {
        var result = maskId?.hashCode() ?: 0
        result = 31 * result + openTextEditor.hashCode()
        result = 31 * result + (situationalSuggestId?.hashCode() ?: 0)
        result = 31 * result + (isMaskFavorite?.hashCode() ?: 0)
        result = 31 * result + (allowBackgroundEditor?.hashCode() ?: 0)
        result = 31 * result + (lifetime?.hashCode() ?: 0)
        result = 31 * result + (allowCamera?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WebServiceInfo(maskId=$maskId, openTextEditor=$openTextEditor, situationalSuggestId=$situationalSuggestId, isMaskFavorite=$isMaskFavorite, allowBackgroundEditor=$allowBackgroundEditor, lifetime=$lifetime, allowCamera=$allowCamera)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<WebServiceInfo> {
            override fun newArray(i: Int) = arrayOfNulls<WebServiceInfo>(i)

            // Arguments are positional: the two readNullableBoolean calls after
            // situationalSuggestId fill isMaskFavorite and then allowBackgroundEditor. Swapping
            // either the write order or the read order would silently exchange those flags. maskId
            // is not asserted, so a null string stays null.
            override fun createFromSerializer(s: Serializer) = WebServiceInfo(
                s.readString(),
                s.readBoolean(),
                s.readNullableInt(),
                s.readNullableBoolean(),
                s.readNullableBoolean(),
                s.readNullableInt(),
                s.readNullableBoolean()
            )
        }
    }
}
