/*
 * Gson-mapped payload, nested in an otherwise empty holder class, for a market event that removes
 * an item from the cart. Each JSON key comes from its SerializedName annotation.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

class MobileOfficialAppsMarketStat {
    /**
     * Only ownerId has no default and must be passed; the other four properties default to null
     * and may be left out.
     */
    data class TypeRemoveItemFromCartItem(
        /**
         * ID владельца товара
         */
        @SerializedName("owner_id")
        val ownerId: Long,
        /**
         * Тип события
         */
        @SerializedName("event_type")
        val eventType: CommonMarketStat.TypeEventTypeRemoveItem? = null,
        /**
         * ID товара
         */
        @SerializedName("item_id")
        val itemId: Int? = null,
        /**
         * Экран, с которого был совершён переход
         */
        @SerializedName("ref_screen")
        val refScreen: MobileOfficialAppsCoreNavStat.EventScreen? = null,
        /**
         * Источник перехода
         */
        @SerializedName("ref_source")
        val refSource: CommonMarketStat.TypeRefSource? = null,
    )
}
