package ru.vk.store.feature.payments.coupon.api.domain

import kotlinx.serialization.Serializable

/**
 * Область применения купона: все продукты или продукты из списка.
 */
@Serializable
public sealed interface CouponProductsScope {

    /**
     * Скоуп на все продукты.
     */
    @Serializable
    public data object AllProducts : CouponProductsScope {
        /**
         * Returns a fixed string, so the text never depends on the generated name.
         */
        override fun toString(): String {
            return "AllProducts"
        }
    }

    /**
     * Скоуп на продукты из списка.
     *
     * @param productsNames список названий продуктов.
     */
    @Serializable
    public data class ProductsList(
        val productsNames: List<String>,
    ) : CouponProductsScope

    /**
     * An empty companion object lets extension functions be declared on
     * CouponProductsScope.Companion.
     */
    public companion object
}
