/*
 * Gson-mapped wrapper for an optional calls error-popup event, null when absent.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

data class TypeCallsItem(
    @SerializedName("error_popup_event")
    val errorPopupEvent: com.vk.stat.scheme.MobileOfficialAppsCallsStat.ErrorPopupEvent? = null
)
