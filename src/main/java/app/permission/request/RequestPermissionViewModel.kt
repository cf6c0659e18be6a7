/*
 * View model that only exposes the router and analytics the permission screen reads.
 */
package app.permission.request

import ru.vk.store.util.viewmodel.BaseViewModel

internal class RequestPermissionViewModel(
    internal val requestPermissionRouter: RequestPermissionRouter,
    internal val requestPermissionAnalytics: RequestPermissionAnalytics,
) : BaseViewModel()
