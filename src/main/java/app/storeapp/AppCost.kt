/*
 * Models an app's cost as free, or as paid with a price and a purchase flag.
 */
package app.storeapp

sealed interface AppCost {

    data object Free : AppCost

    data class Paid(
        val price: Int,
        val isPurchased: Boolean,
    ) : AppCost
}
