/*
 * Implements the install task database on Room. It builds the DAO lazily on first request, hands
 * opening to an open callback, and tracks changes to the install_task table. It declares no
 * auto-migrations, auto-migration specs or type converters, and clearing wipes only that table.
 */
package ru.vk.store.feature.storeapp.install.impl.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.install.data.InstallTaskDao
import androidx.sqlite.SQLiteConnection
import app.install.data.InstallTaskDaoImpl
import app.install.data.InstallTaskDatabaseOpenCallback
import kotlin.reflect.KClass

internal class InstallTaskDatabase_Impl : InstallTaskDatabase() {
  /**
   * Created on the first taskDao call and reused afterwards, so every caller shares one DAO bound
   * to this database.
   */
  private val daoLazy: Lazy<InstallTaskDao> = lazy {
    InstallTaskDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate = InstallTaskDatabaseOpenCallback(this)

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = mutableMapOf<String, String>()
    val viewTables = mutableMapOf<String, Set<String>>()
    // Empty shadow-table and view maps mean only install_task itself is watched for invalidation.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "install_task")
  }

  public override fun createAutoMigrations(
      autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>,
  ): List<Migration> {
    return mutableListOf()
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  /**
   * Registers the DAO with an empty converter list, so it is given no converter classes.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val map = mutableMapOf<KClass<*>, List<KClass<*>>>()
    // The DAO requires no type converters
    map[InstallTaskDao::class] = emptyList()
    return map
  }

  public override fun taskDao(): InstallTaskDao = daoLazy.value

  public override fun clearAllTables() {
    super.performClear(false, "install_task")
  }

  /** Lets the open delegate start the invalidation tracker, which only the database may do. */
  fun r(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
