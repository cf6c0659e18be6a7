/*
 * Abstract Room database base with no members; FeatureDatabase_Impl supplies its overrides.
 */
package com.vk.toggle.internal.storage.database

import androidx.room.RoomDatabase

internal abstract class FeatureDatabase : RoomDatabase()
