/*
 * Shows the result screen of a phone validation flow, driven by the PhoneValidationPendingEvent
 * stored under "meta_info" in k. A Success event selects the Validation style, and an Error event
 * selects the Unlink style. onCreateView copies that style's icon, tint, texts and button
 * background into the inflated layout, and eventScreen picks the matching screen from the same
 * event. Each SuccessType subclass has one shared instance, and its parceling writes only a
 * marker, so reading it back returns that instance.
 */
package com.vk.auth.validation.fullscreen.success

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.auth.ui.BaseAuthFragment
import app.theme2.ThemeUtils
import app.ui.helpers.ViewClickUtils
import app.ui2.MultiActionFunction
import com.vk.auth.validation.fullscreen.helper.PhoneValidationPendingEvent
import com.vk.stat.sak.scheme.SchemeStatSak
import ru.vk.store.tv.R

class PhoneValidationSuccessFragment : BaseAuthFragment<Any?>() {

    /**
     * This is resolved from the stored event on every access. Any case other than Success, which
     * here can only be Error, reports the unlink screen, and the !! throws if no event is stored.
     */
    override val eventScreen: SchemeStatSak.EventScreen
        get() {
            val metaInfo = k?.getParcelable<PhoneValidationPendingEvent>("meta_info")!!
            return when (metaInfo) {
                is PhoneValidationPendingEvent.Success -> SchemeStatSak.EventScreen.ALERT_PHONE_SUCCESS_VERIFICATION
                else -> SchemeStatSak.EventScreen.ALERT_SUCCESS_UNLINK_PHONE_NUMBER
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val metaInfo = k?.getParcelable<PhoneValidationPendingEvent>("meta_info")!!
        // No else branch is needed because the event type is sealed. A new event case would stop
        // this from compiling until it is mapped to a style.
        val isSuccess = when (metaInfo) {
            is PhoneValidationPendingEvent.Success -> SuccessType.Validation.VALIDATION
            is PhoneValidationPendingEvent.Error -> SuccessType.Unlink.UNLINK
        }
        // attachToRoot is false because the fragment attaches the returned view to container
        // itself.
        val view = LayoutInflater
            .from(q0())
            .inflate(R.layout.vk_auth_phone_validation_success_fragment, container, false)
        val icon = view.findViewById<ImageView>(R.id.phone_validation_icon)
        // The tint is a theme attribute rather than a colour resource, so the colour resolves
        // against the current theme: the green accent for validation and the negative background
        // for unlink.
        ThemeUtils.setTintedImageDrawable(
            icon!!,
            isSuccess.iconRes,
            isSuccess.colorAttr
        )
        view.findViewById<TextView>(R.id.phone_validation_title).setText(N(isSuccess.titleRes))
        view.findViewById<TextView>(R.id.phone_validation_subtitle).setText(N(isSuccess.subtitleRes))
        view.findViewById<TextView>(R.id.phone_validation_action_button).apply {
            setText(N(isSuccess.buttonTextRes))
            setBackgroundResource(isSuccess.buttonBackgroundRes)
            ViewClickUtils.setDebouncedOnClickListener(this, MultiActionFunction(3, this@PhoneValidationSuccessFragment))
        }
        return view
    }

    override fun b0() {
        K = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Bundles every resource a result screen needs, so that both outcomes share one styling path
     * in onCreateView. Parceling never writes these ids, so a restored value always carries the
     * ids of the running build.
     */
    sealed class SuccessType(
        @DrawableRes val iconRes: Int,
        @AttrRes val colorAttr: Int,
        @StringRes val titleRes: Int,
        @StringRes val subtitleRes: Int,
        @StringRes val buttonTextRes: Int,
        @DrawableRes val buttonBackgroundRes: Int
    ) : Parcelable {

        /**
         * The constructor is private, so VALIDATION is the only instance and can be compared by
         * identity.
         */
        class Validation private constructor(
            iconRes: Int,
            colorAttr: Int,
            titleRes: Int,
            subtitleRes: Int,
            buttonTextRes: Int,
            buttonBackgroundRes: Int
        ) : SuccessType(
            iconRes,
            colorAttr,
            titleRes,
            subtitleRes,
            buttonTextRes,
            buttonBackgroundRes
        ) {
            companion object {
                @JvmField
                val VALIDATION = Validation(
                    iconRes = R.drawable.vk_icon_check_shield_outline_56,
                    colorAttr = R.attr.vk_ui_accent_green,
                    titleRes = R.string.vk_service_validation_confirmation_confirm_result,
                    subtitleRes = R.string.vk_service_validation_confirmation_confirm_explanation,
                    buttonTextRes = R.string.vk_service_validation_confirmation_approve_excellent,
                    buttonBackgroundRes = R.drawable.vk_auth_bg_primary_btn
                )

                @JvmField
                val CREATOR: Parcelable.Creator<Validation> = object : Parcelable.Creator<Validation> {
                    // Returns the shared VALIDATION rather than a new object, so a value that is
                    // parceled and then restored is the same instance.
                    override fun createFromParcel(parcel: Parcel): Validation {
                        // Discards the marker written by writeToParcel
                        parcel.readInt()
                        return VALIDATION
                    }

                    override fun newArray(size: Int): Array<Validation?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * The value is never checked on reading. The write and the read must still stay paired
             * so that the next value in a shared parcel starts at the right position.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

        }

        /**
         * As with Validation, the private constructor makes UNLINK the only instance.
         */
        class Unlink private constructor(
            iconRes: Int,
            colorAttr: Int,
            titleRes: Int,
            subtitleRes: Int,
            buttonTextRes: Int,
            buttonBackgroundRes: Int
        ) : SuccessType(
            iconRes,
            colorAttr,
            titleRes,
            subtitleRes,
            buttonTextRes,
            buttonBackgroundRes
        ) {
            companion object {
                @JvmField
                val UNLINK = Unlink(
                    iconRes = R.drawable.vk_icon_report_outline_56,
                    colorAttr = R.attr.vk_ui_background_negative,
                    titleRes = R.string.vk_service_validation_confirmation_unlink_result,
                    subtitleRes = R.string.vk_service_validation_confirmation_unlink_explanation,
                    buttonTextRes = R.string.vk_service_validation_confirmation_approve_good,
                    buttonBackgroundRes = R.drawable.vkui_bg_button_red
                )

                @JvmField
                val CREATOR: Parcelable.Creator<Unlink> = object : Parcelable.Creator<Unlink> {
                    override fun createFromParcel(parcel: Parcel): Unlink {
                        // Discards the marker written by writeToParcel
                        parcel.readInt()
                        return Unlink.UNLINK
                    }

                    override fun newArray(size: Int): Array<Unlink?> {
                        return arrayOfNulls(size)
                    }
                }
            }
            override fun describeContents(): Int {
                return 0
            }

            /**
             * This must stay paired with the single readInt in createFromParcel. Writing more or
             * fewer ints would shift every later value in the same parcel.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

        }

    }

}
