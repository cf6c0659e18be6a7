package ru.vk.store.lib.analytics.system.altcraft.data.local

import androidx.room.RoomDatabase as v_2

/** Analytics database. */
internal abstract class AnalyticsDataBase : v_2()
