/*
 * Reads start-permission settings through the injected InstallerApi provider. The two day
 * intervals come from setVersionCode with the values 21 and 14. The two flags come from
 * setAutoUpdateEnabled. Every getter passes a fixed key name, a literal value and true, and
 * returns the provider's result.
 */
package ru.vk.store.feature.permission.start.api.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

class StartPermissionsRemoteConfig(
    private val provider: InstallerApi,
) : BaseRemoteConfig() {

    /**
     * Интервал в днях для отображения запроса о разрешении на геолокацию.
     */
    suspend fun getLocationPermissionDayInterval() = provider.setVersionCode(
        "locationPermissionDayInterval",
        21,
        true,
    )

    /**
     * Интервал в днях для экрана запроса разрешений.
     */
    suspend fun getStartPermissionsDayInterval() = provider.setVersionCode(
        "startPermissionsDayInterval",
        14,
        true,
    )

    /**
     * Passes false as its second argument, while the other flag passes true.
     */
    suspend fun isPermissionsStartNewOrderEnabled() = provider.setAutoUpdateEnabled(
        "featurePermissionsStartNewOrder",
        false,
        true,
    )

    suspend fun isTechRequestAppsPermissionOnOemEnabled() = provider.setAutoUpdateEnabled(
        "techRequestAppsPermissionOnOemEnabled",
        true,
        true,
    )
}
