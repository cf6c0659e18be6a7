/*
 * True only when the cost is Paid and not yet purchased.
 */
package app.storeapp

import ru.vk.store.feature.storeapp.api.domain.StoreApp

internal val StoreApp.isPaidNotPurchased: Boolean
    get() = cost is AppCost.Paid && !(cost as AppCost.Paid).isPurchased
