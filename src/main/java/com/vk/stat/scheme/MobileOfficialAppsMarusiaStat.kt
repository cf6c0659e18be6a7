/*
 * Four Gson-mapped payload types for Marusia statistics events, nested in a holder class that has
 * no members of its own. Each JSON key comes from its SerializedName annotation. Properties with a
 * null default are optional, and those without a default must be passed.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

class MobileOfficialAppsMarusiaStat {
    data class TypeDaySummaryAppWidgetItem(
        @SerializedName("navigation_source")
        val navigationSource: String? = null,
    )

    /**
     * Both value and valueStr are nullable, so nothing here requires exactly one of them to be
     * set. Only key is required.
     */
    data class TypeMarusiaPerformanceItem(
        /**
         * Ключ замера
         */
        @SerializedName("key")
        val key: String,
        /**
         * Значение
         */
        @SerializedName("value")
        val value: Long? = null,
        /**
         * Строковое значение, вместо `value`
         */
        @SerializedName("value_str")
        val valueStr: String? = null,
        /**
         * Точка входа
         */
        @SerializedName("entry_point")
        val entryPoint: String? = null,
    )

    /**
     * Only text is required. isPromo and skill default to null, so a plain suggestion can omit
     * them.
     */
    data class TypeSuggest(
        /**
         * Текст подсказки
         */
        @SerializedName("text")
        val text: String,
        /**
         * Реклама ли эта подсказка
         */
        @SerializedName("is_promo")
        val isPromo: Boolean? = null,
        /**
         * Идентификатор навыка, к которому относится подсказка
         */
        @SerializedName("skill")
        val skill: String? = null,
    )

    /**
     * widgetId and trackCode are required, and only action may be left out.
     */
    data class TypeUniversalWidgetItem(
        /**
         * ID виджета.
         */
        @SerializedName("widget_id")
        val widgetId: Int,
        /**
         * Идентификатор для статистики.
         */
        @SerializedName("track_code")
        val trackCode: String,
        /**
         * Название действия.
         */
        @SerializedName("action")
        val action: String? = null,
    )
}
