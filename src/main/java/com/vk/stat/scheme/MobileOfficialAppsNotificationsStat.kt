/*
 * Two Gson-mapped payloads for notification statistics: a click on one notification, given by its
 * region and ID, and a view event that lists several notification IDs at once.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

class MobileOfficialAppsNotificationsStat {
    data class TypeNotificationItemClick(
        /**
         * Регион уведомления.
         */
        @SerializedName("region")
        val region: String,
        /**
         * Идентификатор уведомления.
         */
        @SerializedName("notification_id")
        val notificationId: String,
    )

    data class TypeNotificationViews(
        /**
         * Массив идентификаторов уведомлений.
         */
        @SerializedName("notification_ids")
        val notificationIds: List<String>,
    )
}
