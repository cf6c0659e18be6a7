/*
 * Describes the permissions-changed event payload sent through the bridge, which has only a
 * Response shape and no parameters or error. Its Data holds an optional state for camera, photo,
 * att, push notifications and location, and each state is written as a snake_case string via
 * SerializedName.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeResponse

internal class PermissionsChanged {

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppPermissionsChanged",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BridgeResponse {
        /**
         * Every permission defaults to null, so a payload can report only some of them, and Gson's
         * default settings drop the null ones from the JSON. requestId has no default and must
         * always be passed, even as null.
         */
        data class Data(
            @SerializedName("camera")
            val camera: Camera? = null,
            @SerializedName("photo")
            val photo: Photo? = null,
            @SerializedName("att")
            val att: Att? = null,
            @SerializedName("push_notifications")
            val pushNotifications: PushNotifications? = null,
            @SerializedName("location")
            val location: Location? = null,
            @SerializedName("request_id")
            val requestId: String?
        ) {
            /**
             * All five permission enums share the same three states: disabled, granted and
             * disabled_can_ask. They stay separate types, so a value meant for one permission
             * cannot be assigned to another field.
             */
            enum class Att {
                @SerializedName("disabled")
                DISABLED,

                @SerializedName("granted")
                GRANTED,

                @SerializedName("disabled_can_ask")
                DISABLED_CAN_ASK
            }

            enum class Camera {
                @SerializedName("disabled")
                DISABLED,

                @SerializedName("granted")
                GRANTED,

                @SerializedName("disabled_can_ask")
                DISABLED_CAN_ASK
            }

            enum class Location {
                @SerializedName("disabled")
                DISABLED,

                @SerializedName("granted")
                GRANTED,

                @SerializedName("disabled_can_ask")
                DISABLED_CAN_ASK
            }

            enum class Photo {
                @SerializedName("disabled")
                DISABLED,

                @SerializedName("granted")
                GRANTED,

                @SerializedName("disabled_can_ask")
                DISABLED_CAN_ASK
            }

            /**
             * Renaming a SerializedName value here changes the string the web side receives for
             * push notifications only.
             */
            enum class PushNotifications {
                @SerializedName("disabled")
                DISABLED,

                @SerializedName("granted")
                GRANTED,

                @SerializedName("disabled_can_ask")
                DISABLED_CAN_ASK
            }
        }
    }
}
