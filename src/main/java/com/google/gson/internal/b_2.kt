package com.google.gson.internal

/** The permission request feature's store (RequestPermissionAnalytics.permissionStore); it holds nothing read yet. */
class b_2
