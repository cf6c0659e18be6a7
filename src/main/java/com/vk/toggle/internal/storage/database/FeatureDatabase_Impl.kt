/*
 * Concrete FeatureDatabase that wires three tables (meta, app_values and user_values) into the
 * base class's hooks. e passes this database, two empty maps and those table names to j_2. m
 * registers the three DAO classes, and f hands opening to FeatureOpenDelegate.
 */
package com.vk.toggle.internal.storage.database

import appdata.AppValuesDao
import appvalues.AppValuesDaoFactory
import featuredb.FeatureOpenDelegate
import featuredb.MetaDaoFactory
import metadata.MetaDao
import u6.j_2
import u6.z_2
import userdata.UserValuesDao
import uservalues.UserValuesDaoFactory
import kotlin.reflect.KClass

internal class FeatureDatabase_Impl : FeatureDatabase() {

    init {
        // The lazy DAO holders are created but never kept
        lazy(MetaDaoFactory(this))
        lazy(AppValuesDaoFactory(this))
        lazy(UserValuesDaoFactory(this))
    }

    override fun e(): j_2 {
        // Both maps stay empty, so no shadow tables or view tables are passed along.
        val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return j_2(
            this,
            shadowTablesMap,
            viewTables,
            "meta",
            "app_values",
            "user_values",
        )
    }

    /**
     * Ignores the given map and returns a new empty list.
     */
    override fun d(configuration: LinkedHashMap<KClass<*>, Any>): List<Any> {
        return mutableListOf()
    }

    /**
     * Returns a new empty set on each call.
     */
    override fun k(): Set<KClass<Any>> {
        return mutableSetOf()
    }

    /**
     * The linked map keeps the DAO classes in meta, app-values, user-values order, and each one
     * maps to an empty list.
     */
    override fun m(): LinkedHashMap<KClass<*>, Any> {
        return linkedMapOf<KClass<*>, Any>().apply {
            this[MetaDao::class] = emptyList<KClass<*>>()
            this[AppValuesDao::class] = emptyList<KClass<*>>()
            this[UserValuesDao::class] = emptyList<KClass<*>>()
        }
    }

    override fun f(): z_2 {
        // Builds a new FeatureOpenDelegate bound to this database on every call.
        return FeatureOpenDelegate(this)
    }
}
