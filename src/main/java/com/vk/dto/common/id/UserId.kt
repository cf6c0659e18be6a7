package com.vk.dto.common.id

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A user's numeric id, handed between the auth, session and mini-app code; DEFAULT (0) stands for no user. */
@Parcelize
data class UserId(val value: Long) : Parcelable {
    companion object {
        @JvmField
        val DEFAULT = UserId(0)
    }
}
