/*
 * Packs the login, session id, fallback option, web screen and two flags of a passkey check into a
 * Parcel and rebuilds them from it, so writeToParcel and createFromParcel must keep the same field
 * order.
 */
package com.vk.auth.passkey

import android.os.Parcel
import android.os.Parcelable
import com.vk.auth.passkey.web.PasskeyWebAuthScreen

data class PasskeyCheckInfo(
    val login: String,
    val sid: String,
    val alternative: PasskeyAlternative,
    val passkeyWebScreen: PasskeyWebAuthScreen,
    val isLoginPhone: Boolean,
    val afterPhoneReuse: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(login)
        dest.writeString(sid)
        // The alternative writes itself inline with no class header, so it is read back directly
        // through its own CREATOR.
        alternative.writeToParcel(dest, flags)
        // The screen is stored by enum name, and valueOf throws if the name read back is not a
        // current constant.
        dest.writeString(passkeyWebScreen.name)
        dest.writeInt(if (isLoginPhone) 1 else 0)
        dest.writeInt(if (afterPhoneReuse) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PasskeyCheckInfo> {
        override fun createFromParcel(parcel: Parcel): PasskeyCheckInfo {
            return PasskeyCheckInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                PasskeyAlternative.CREATOR.createFromParcel(parcel),
                PasskeyWebAuthScreen.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<PasskeyCheckInfo?> = arrayOfNulls(size)
    }
}
