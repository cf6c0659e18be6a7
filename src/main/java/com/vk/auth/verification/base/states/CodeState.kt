/*
 * Models each step of a verification-code flow as a parcelable state, from waiting for an SMS,
 * push, call, email or messenger code to passkey and inbox checks. Timed waits extend WithTime to
 * share a start time and a delay. Any state can link a nextState. writeToParcel stores an integer
 * tag, that subclass's fields, then the linked state, so a chain of states is written as nested
 * parcels. Reading goes through the shared CREATOR.
 */
package com.vk.auth.verification.base.states

import android.os.Parcel
import android.os.Parcelable
import com.vk.auth.verification.libverify.mobile.id.MobileIdScreenType
import java.util.concurrent.TimeUnit

/**
 * Because equality comes from BaseCodeState, fields and nextState are ignored: SmsWait(0, 30, 4)
 * equals SmsWait(500, 60, 6), so comparing two states only tells whether the kind changed.
 */
sealed class CodeState : BaseCodeState() {

    /**
     * Timed states keep initTime and delay here. The writer stores both as longs for every
     * subclass except AppWait, whose delay is fixed at 0 and not written.
     */
    abstract class WithTime(val initTime: Long, val delay: Long) : CodeState()

    companion object {
        init {
            TimeUnit.MINUTES.toMillis(1L)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CodeState> = CodeStateCreator.INSTANCE
    }

    /**
     * Always built with a zero delay, so only initTime and digitsCount travel in the parcel.
     */
    class AppWait(initTime: Long, val digitsCount: Int) : CodeState.WithTime(initTime, 0)
    class SmsWait(initTime: Long, delay: Long, val digitsCount: Int) : CodeState.WithTime(initTime, delay)
    class PushWait(initTime: Long, delay: Long, val digitsCount: Int) : CodeState.WithTime(initTime, delay)
    class LibverifyMessengersPushWait(
        val messengerName: String,
        val messengerIconRes: Int?,
        val hideChangeMethod: Boolean
    ) : CodeState()

    class Passkey(val isUniqueFactor: Boolean) : CodeState()
    class MaxMessengerWait(
        initTime: Long,
        delay: Long,
        val maxMessengerHash: String,
        val maxMessengerOpenLink: String
    ) : CodeState.WithTime(initTime, delay)

    class MaxCodeWait(
        initTime: Long,
        delay: Long,
        val digitsCount: Int,
        val maxMessengerOpenLink: String,
        val showOpenMaxButton: Boolean,
        val openMaxButtonWasClicked: Boolean
    ) : CodeState.WithTime(initTime, delay)

    class MessengerLoading(
        val messengerName: String,
        val messengerIconRes: Int?,
        val messengerId: String?
    ) : CodeState()

    class MessengerRegistration(
        val messengerName: String,
        val messengerIconRes: Int?,
        val messengerId: String?
    ) : CodeState()

    class LibverifyMobileId(
        val screenType: MobileIdScreenType?
    ) : CodeState()

    class VoiceCallWait(
        initTime: Long,
        delay: Long
    ) : CodeState.WithTime(initTime, delay)

    class CallResetPreview(
        val userPhoneMask: String
    ) : CodeState()

    /**
     * Open so that CallResetWithPhoneWait can extend it; any `is CallResetWait` check also matches
     * that subclass.
     */
    open class CallResetWait(
        initTime: Long,
        delay: Long,
        val digitsCount: Int
    ) : CodeState.WithTime(initTime, delay)

    class CallResetWithPhoneWait(
        initTime: Long,
        delay: Long,
        digitsCount: Int,
        val callerPhoneMask: String
    ) : CodeState.CallResetWait(initTime, delay, digitsCount)

    class CallInWait(
        val phoneToCall: String,
        val phoneToCallStartTimeoutTimestamp: Long,
        val phoneToCallEndTimeoutTimestamp: Long,
        val userPhoneMask: String,
        val hasNextVerificationMethod: Boolean,
        val isMakeCallButtonEnabled: Boolean
    ) : CodeState()

    class EmailWait(
        initTime: Long,
        delay: Long,
        val digitsCount: Int,
        val emailMask: String?
    ) : CodeState.WithTime(initTime, delay)

    class NotReceive(
        val nextDelay: Long
    ) : CodeState()

    class SmsInbox(
        val phoneToSms: String,
        val smsMessage: String,
        val timeoutSec: Int,
        val pollDelaySec: Long
    ) : CodeState()

    /**
     * Optional follow-up state. It is mutable, is not part of equals or hashCode, and is appended
     * after the fields when parcelled, with each linked state writing its own link in turn.
     */
    var nextState: CodeState? = null

    // Writes a type tag followed by the state's fields, then the next state; unknown types write nothing.
    final override fun writeToParcel(dest: Parcel, flags: Int) {
        when (this) {
            is AppWait -> {
                // Tags are read back to choose the subclass, so each number and the field order
                // after it must stay in step with the reader. Tags need not follow declaration
                // order.
                dest.writeInt(0)
                dest.writeLong(initTime)
                dest.writeInt(digitsCount)
            }

            is SmsWait -> {
                dest.writeInt(1)
                dest.writeLong(initTime)
                dest.writeLong(delay)
                dest.writeInt(digitsCount)
            }

            is NotReceive -> {
                dest.writeInt(2)
                dest.writeLong(nextDelay)
            }

            is VoiceCallWait -> {
                dest.writeInt(3)
                dest.writeLong(initTime)
                dest.writeLong(delay)
            }

            is CallResetWithPhoneWait -> {
                dest.writeInt(6)
                dest.writeLong(initTime)
                dest.writeLong(delay)
                dest.writeInt(digitsCount)
                dest.writeString(callerPhoneMask)
            }

            is CallResetWait -> {
                dest.writeInt(4)
                dest.writeLong(initTime)
                dest.writeLong(delay)
                dest.writeInt(digitsCount)
            }

            is EmailWait -> {
                dest.writeInt(5)
                dest.writeLong(initTime)
                dest.writeLong(delay)
                dest.writeInt(digitsCount)
                dest.writeString(emailMask)
            }

            is PushWait -> {
                dest.writeInt(7)
                dest.writeLong(initTime)
                dest.writeLong(delay)
                dest.writeInt(digitsCount)
            }

            is Passkey -> {
                dest.writeInt(8)
                // Booleans here and below are stored as one byte, 1 for true and 0 for false.
                dest.writeByte(if (isUniqueFactor) 1 else 0)
            }

            is LibverifyMobileId -> {
                dest.writeInt(10)
                // screenType may be null; writeParcelable records a null marker in that case.
                dest.writeParcelable(screenType, flags)
            }

            is CallInWait -> {
                dest.writeInt(9)
                dest.writeString(phoneToCall)
                dest.writeLong(phoneToCallStartTimeoutTimestamp)
                dest.writeLong(phoneToCallEndTimeoutTimestamp)
                dest.writeString(userPhoneMask)
                dest.writeByte(if (hasNextVerificationMethod) 1 else 0)
                dest.writeByte(if (isMakeCallButtonEnabled) 1 else 0)
            }

            is CallResetPreview -> {
                dest.writeInt(11)
                dest.writeString(userPhoneMask)
            }

            is LibverifyMessengersPushWait -> {
                dest.writeInt(12)
                dest.writeString(messengerName)
                // A missing icon resource is encoded as -1, so a reader must map -1 back to null;
                // a real resource id of -1 would be indistinguishable from a missing one.
                dest.writeInt(messengerIconRes ?: -1)
                dest.writeByte(if (hideChangeMethod) 1 else 0)
            }

            is MaxMessengerWait -> {
                dest.writeInt(13)
                dest.writeLong(initTime)
                dest.writeLong(delay)
                dest.writeString(maxMessengerHash)
                dest.writeString(maxMessengerOpenLink)
            }

            is SmsInbox -> {
                dest.writeInt(14)
                // smsMessage is written before phoneToSms, the reverse of the constructor order.
                // timeoutSec is written as an int, while pollDelaySec is written as a long.
                dest.writeString(smsMessage)
                dest.writeString(phoneToSms)
                dest.writeInt(timeoutSec)
                dest.writeLong(pollDelaySec)
            }

            is MaxCodeWait -> {
                dest.writeInt(15)
                dest.writeLong(initTime)
                dest.writeLong(delay)
                dest.writeInt(digitsCount)
                dest.writeString(maxMessengerOpenLink)
                dest.writeByte(if (showOpenMaxButton) 1 else 0)
                dest.writeByte(if (openMaxButtonWasClicked) 1 else 0)
            }

            is MessengerLoading -> {
                dest.writeInt(16)
                dest.writeString(messengerName)
                dest.writeInt(messengerIconRes ?: -1)
                dest.writeString(messengerId)
            }

            is MessengerRegistration -> {
                dest.writeInt(17)
                dest.writeString(messengerName)
                dest.writeInt(messengerIconRes ?: -1)
                dest.writeString(messengerId)
            }

            else -> return
        }
        // Written after the tagged fields, so a reader must finish the fields before reading the
        // link. A null nextState still writes a marker.
        dest.writeParcelable(nextState, flags)
    }
}
