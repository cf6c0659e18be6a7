package com.google.gson.internal

import deeplinkanalytics.DeeplinkAnalytics

/**
 * The permission request feature's store (RequestPermissionAnalytics.permissionStore): c gives the
 * analytics parameters of the link the screen was opened with, as DeeplinkAnalytics builds them.
 */
class b_2 {
    fun c(deeplink: String, opened: Boolean): Map<String, String> = DeeplinkAnalytics.ParamsFactory().create(deeplink, opened)
}
