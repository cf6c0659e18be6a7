/*
 * Supplies the analytics Room database's parts as overrides: an open delegate bound to this
 * instance, a j_2 named "analytics_events", and empty collections. The only non-empty mapping is
 * for AnalyticsEventEntity.
 */
package ru.vk.store.lib.analytics.system.altcraft.data.local

import analytics.altcraft.db.AnalyticsDbOpenDelegate
import analyticsdb.AnalyticsEventEntity
import repository.IdentityAdapter
import u6.j_2
import u6.z_2
import kotlin.reflect.KClass

/** Implementation of the analytics database. */
internal class AnalyticsDataBase_Impl : AnalyticsDataBase() {
    init {
        // The lazy holder is created but its result is not kept.
        lazy(IdentityAdapter(this))
    }

    override fun f(): z_2 = AnalyticsDbOpenDelegate(this)

    /**
     * Each call builds a new j_2 from fresh empty mutable maps, with "analytics_events" as the
     * only name passed.
     */
    override fun e(): j_2 =
        j_2(this, mutableMapOf<String, String>(), mutableMapOf<String, Set<String>>(), "analytics_events")

    /**
     * The given map is ignored, and each call returns a new empty list.
     */
    override fun d(map: LinkedHashMap<KClass<out Any>, Any>): List<Any> = mutableListOf<Any>()

    override fun k(): Set<KClass<out Any>> = mutableSetOf<KClass<out Any>>()

    override fun m(): LinkedHashMap<KClass<out Any>, List<KClass<out Any>>> =
        LinkedHashMap<KClass<out Any>, List<KClass<out Any>>>().apply {
            // AnalyticsEventEntity is the only key, and its value is an empty list.
            put(AnalyticsEventEntity::class, emptyList())
        }
}
