// Room 2.7 keeps mCallbacks null and reads no mDatabase: its RoomOpenHelper runs the configured callbacks itself.
@file:Suppress("DEPRECATION_ERROR")

package ru.vk.store.tv.app.presentation

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import ru.vk.store.feature.appsinstall.data.downloading.DownloadingApkSessionDao
import ru.vk.store.feature.appsinstall.data.downloading.DownloadingApkSessionDao_Impl
import ru.vk.store.feature.appsinstall.data.installing.InstallingSessionDao
import ru.vk.store.feature.appsinstall.data.installing.InstallingSessionDao_Impl

/**
 * Concrete Room database for the two install-session tables. It hands out one DAO per table and
 * builds an invalidation tracker over both tables. It also creates the SQLite open helper, whose
 * delegate creates, drops and checks the schema. The table names, column lists and the identity
 * hash are repeated in several methods below, so a schema change must touch all of them together.
 */
public class RuStoreDatabase_Impl : RuStoreDatabase() {
    /**
     * Kotlin's lazy builds the DAO on the first installingDao() call and returns the same instance
     * afterwards. Passing this lets the DAO run its queries through this database object.
     */
    private val `_installingDao`: Lazy<InstallingSessionDao_Impl> = lazy { InstallingSessionDao_Impl(this) }
    /**
     * Follows the same pattern as the installing DAO: it is created once, on the first
     * downloadingDao() call.
     */
    private val `_downloadingDao`: Lazy<DownloadingApkSessionDao_Impl> = lazy { DownloadingApkSessionDao_Impl(this) }
    override fun installingDao(): InstallingSessionDao = `_installingDao`.value
    override fun downloadingDao(): DownloadingApkSessionDao = `_downloadingDao`.value
    /**
     * Both maps are empty, so the tracker maps no shadow tables or views and watches only the two
     * named tables. A new table has to be added here as well as in clearAllTables,
     * createAllTables, dropAllTables and onValidateSchema.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(this, shadowTablesMap, _viewTables, "DbInstallingSession",
            "DbDownloadingApkSession")
    }

    /**
     * Deletes rows only from the listed tables, so a table missing from this list would keep its
     * data. The false argument is the foreign-key flag, which matches the empty foreign-key sets
     * declared in onValidateSchema.
     */
    public override fun clearAllTables() {
        super.performClear(false, "DbInstallingSession", "DbDownloadingApkSession")
    }

    /**
     * Wraps the schema delegate in a RoomOpenHelper and uses it as the SQLite open callback. It
     * then builds a helper configuration from the database's context and name and asks the
     * configured factory to create the helper.
     */
    protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper
        {
        // The delegate is built with 11 as the schema version. The first hash string passed after
        // the delegate must equal the value that createAllTables writes into room_master_table,
        // because RoomOpenHelper compares the stored hash with it when it opens an existing file.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
                RoomOpenHelper.Delegate(11) {
            // Creates the full schema. IF NOT EXISTS makes a repeated run harmless. Both tables
            // use app_packageName as their primary key, so each table holds at most one row per
            // package. A second insert for the same package then hits the key instead of adding a
            // row. The app_ columns are the same set in both tables.
            public override fun createAllTables(db: SupportSQLiteDatabase) {
                // The table has 23 columns, which matches the HashMap(23) in onValidateSchema.
                // Each NOT NULL here must line up with a true notNull flag there. For example,
                // autoShowSystemConfirm is NOT NULL here and true there, while sessionId is
                // nullable here and false there. Any disagreement makes validation fail.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DbInstallingSession` (`sessionId` INTEGER, `previousAppVersion` INTEGER, `autoShowSystemConfirm` INTEGER NOT NULL, `lastModifiedTimeMillis` INTEGER NOT NULL, `systemConfirmIntentAction` TEXT, `installProgressOnSystemConfirmShown` REAL, `systemConfirmClosed` INTEGER NOT NULL, `confirmed` INTEGER NOT NULL, `errorType` TEXT, `errorMessage` TEXT, `statusMessage` TEXT, `downloadAnalyticsEventId` TEXT NOT NULL, `installerType` TEXT NOT NULL, `app_appId` INTEGER NOT NULL, `app_packageName` TEXT NOT NULL, `app_name` TEXT NOT NULL, `app_shortDescription` TEXT NOT NULL, `app_iconUrl` TEXT NOT NULL, `app_bannerUrl` TEXT NOT NULL, `app_versionCode` INTEGER NOT NULL, `app_appType` TEXT NOT NULL, `app_price` INTEGER NOT NULL, `app_isPurchased` INTEGER NOT NULL, PRIMARY KEY(`app_packageName`))")
                // The table has 18 columns, which matches the HashMap(18) in onValidateSchema. The
                // nullable bytesLoaded, totalBytes and currentAppVersion columns correspond to
                // false notNull flags there.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DbDownloadingApkSession` (`autoShowSystemConfirm` INTEGER NOT NULL, `bytesLoaded` INTEGER, `totalBytes` INTEGER, `completed` INTEGER NOT NULL, `errorType` TEXT, `errorMessage` TEXT, `initialAnalyticsEventId` TEXT NOT NULL, `currentAppVersion` INTEGER, `app_appId` INTEGER NOT NULL, `app_packageName` TEXT NOT NULL, `app_name` TEXT NOT NULL, `app_shortDescription` TEXT NOT NULL, `app_iconUrl` TEXT NOT NULL, `app_bannerUrl` TEXT NOT NULL, `app_versionCode` INTEGER NOT NULL, `app_appType` TEXT NOT NULL, `app_price` INTEGER NOT NULL, `app_isPurchased` INTEGER NOT NULL, PRIMARY KEY(`app_packageName`))")
                // Room reads back the single row of this bookkeeping table to learn which schema
                // hash the file was created with.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE with a fixed id keeps exactly one row, so running it again
                // overwrites the hash instead of adding a second row. The hash text must stay
                // identical to the first hash string passed to RoomOpenHelper.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b1290be1df9fedc5b299b7174c005d08')")
            }

            // Drops both data tables and then tells each registered callback about the destructive
            // migration. The loop is skipped when mCallbacks is null.
            public override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `DbInstallingSession`")
                db.execSQL("DROP TABLE IF EXISTS `DbDownloadingApkSession`")
                val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                if (_callbacks != null) {
                    for (_callback: RoomDatabase.Callback in _callbacks) {
                        // Callbacks are notified only after both drops, so they run against a
                        // database that no longer has the old tables.
                        _callback.onDestructiveMigration(db)
                    }
                }
            }

            // The tables are made in createAllTables, so this step only forwards creation to the
            // registered callbacks. It does nothing when mCallbacks is null.
            public override fun onCreate(db: SupportSQLiteDatabase) {
                val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                if (_callbacks != null) {
                    for (_callback: RoomDatabase.Callback in _callbacks) {
                        _callback.onCreate(db)
                    }
                }
            }

            public override fun onOpen(db: SupportSQLiteDatabase) {
                // The connection is stored before the tracker is set up and before any callback
                // runs, so code reached from either step sees the opened database.
                mDatabase = db
                // The invalidation tracker is initialised on this connection before the user
                // callbacks run, so it is ready before they do.
                internalInitInvalidationTracker(db)
                val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                if (_callbacks != null) {
                    for (_callback: RoomDatabase.Callback in _callbacks) {
                        _callback.onOpen(db)
                    }
                }
            }

            // Runs before migrations and removes FTS content-sync triggers, so that migration
            // steps do not fire them.
            public override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            // For each table, builds the expected TableInfo from hard-coded columns with empty
            // foreign-key and index sets, reads the live table and compares the two with equals.
            // It returns on the first mismatch, so the downloading table is checked only if the
            // installing table passed. It reports valid, with a null message, only when both
            // tables match. Column arguments are name, type, notNull, primary-key position,
            // default value and origin.
            public override fun onValidateSchema(db: SupportSQLiteDatabase):
                    RoomOpenHelper.ValidationResult {
                // The initial capacity of 23 equals the number of columns put into this map.
                val _columnsDbInstallingSession: HashMap<String, TableInfo.Column> = HashMap(23)
                _columnsDbInstallingSession.put("sessionId", Column("sessionId", "INTEGER", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDbInstallingSession.put("previousAppVersion", Column("previousAppVersion",
                    "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDbInstallingSession.put("autoShowSystemConfirm", Column("autoShowSystemConfirm",
                    "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDbInstallingSession.put("lastModifiedTimeMillis", Column("lastModifiedTimeMillis",
                    "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDbInstallingSession.put("systemConfirmIntentAction",
                    Column("systemConfirmIntentAction", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsDbInstallingSession.put("installProgressOnSystemConfirmShown",
                    Column("installProgressOnSystemConfirmShown", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsDbInstallingSession.put("systemConfirmClosed", Column("systemConfirmClosed",
                    "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDbInstallingSession.put("confirmed", Column("confirmed", "INTEGER", true, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDbInstallingSession.put("errorType", Column("errorType", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDbInstallingSession.put("errorMessage", Column("errorMessage", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDbInstallingSession.put("statusMessage", Column("statusMessage", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDbInstallingSession.put("downloadAnalyticsEventId",
                    Column("downloadAnalyticsEventId", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsDbInstallingSession.put("installerType", Column("installerType", "TEXT", true,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDbInstallingSession.put("app_appId", Column("app_appId", "INTEGER", true, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                // Position 1 marks app_packageName as the first and only primary-key column; every
                // other column uses 0, meaning it is not part of the key.
                _columnsDbInstallingSession.put("app_packageName", Column("app_packageName", "TEXT",
                    true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDbInstallingSession.put("app_name", Column("app_name", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsDbInstallingSession.put("app_shortDescription", Column("app_shortDescription",
                    "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDbInstallingSession.put("app_iconUrl", Column("app_iconUrl", "TEXT", true, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDbInstallingSession.put("app_bannerUrl", Column("app_bannerUrl", "TEXT", true,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDbInstallingSession.put("app_versionCode", Column("app_versionCode", "INTEGER",
                    true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDbInstallingSession.put("app_appType", Column("app_appType", "TEXT", true, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDbInstallingSession.put("app_price", Column("app_price", "INTEGER", true, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDbInstallingSession.put("app_isPurchased", Column("app_isPurchased", "INTEGER",
                    true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // Both sets are empty, so the live table must also have no foreign keys and no
                // indices, or equals fails.
                val _foreignKeysDbInstallingSession: HashSet<ForeignKey> = HashSet(0)
                val _indicesDbInstallingSession: HashSet<Index> = HashSet(0)
                val _infoDbInstallingSession: TableInfo = TableInfo("DbInstallingSession",
                    _columnsDbInstallingSession, _foreignKeysDbInstallingSession,
                    _indicesDbInstallingSession)
                // Reads the table's current structure from the open database, for comparison with
                // the expected description built above.
                val _existingDbInstallingSession: TableInfo = read(db, "DbInstallingSession")
                // Any difference in column set, type, nullability, key position, default, foreign
                // keys or indices counts as a mismatch.
                if (!_infoDbInstallingSession.equals(_existingDbInstallingSession)) {
                    // The failure message names the table and its entity class, then prints the
                    // expected description followed by the one found in the database.
                    return RoomOpenHelper.ValidationResult(false, """
            |DbInstallingSession(ru.vk.store.feature.appsinstall.data.installing.DbInstallingSession).
            | Expected:
            |""".trimMargin() + _infoDbInstallingSession + """
            |
            | Found:
            |""".trimMargin() + _existingDbInstallingSession)
                }
                // The initial capacity of 18 equals the number of columns put into this map.
                val _columnsDbDownloadingApkSession: HashMap<String, TableInfo.Column> = HashMap(18)
                _columnsDbDownloadingApkSession.put("autoShowSystemConfirm",
                    Column("autoShowSystemConfirm", "INTEGER", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsDbDownloadingApkSession.put("bytesLoaded", Column("bytesLoaded", "INTEGER",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDbDownloadingApkSession.put("totalBytes", Column("totalBytes", "INTEGER", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDbDownloadingApkSession.put("completed", Column("completed", "INTEGER", true, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDbDownloadingApkSession.put("errorType", Column("errorType", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDbDownloadingApkSession.put("errorMessage", Column("errorMessage", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDbDownloadingApkSession.put("initialAnalyticsEventId",
                    Column("initialAnalyticsEventId", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsDbDownloadingApkSession.put("currentAppVersion", Column("currentAppVersion",
                    "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDbDownloadingApkSession.put("app_appId", Column("app_appId", "INTEGER", true, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                // As in the installing table, app_packageName is the sole primary-key column, at
                // position 1.
                _columnsDbDownloadingApkSession.put("app_packageName", Column("app_packageName", "TEXT",
                    true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDbDownloadingApkSession.put("app_name", Column("app_name", "TEXT", true, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDbDownloadingApkSession.put("app_shortDescription",
                    Column("app_shortDescription", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsDbDownloadingApkSession.put("app_iconUrl", Column("app_iconUrl", "TEXT", true,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDbDownloadingApkSession.put("app_bannerUrl", Column("app_bannerUrl", "TEXT",
                    true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDbDownloadingApkSession.put("app_versionCode", Column("app_versionCode",
                    "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDbDownloadingApkSession.put("app_appType", Column("app_appType", "TEXT", true,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDbDownloadingApkSession.put("app_price", Column("app_price", "INTEGER", true, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDbDownloadingApkSession.put("app_isPurchased", Column("app_isPurchased",
                    "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // As for the installing table, these empty sets require the live table to have no
                // foreign keys and no indices.
                val _foreignKeysDbDownloadingApkSession: HashSet<ForeignKey> = HashSet(0)
                val _indicesDbDownloadingApkSession: HashSet<Index> = HashSet(0)
                val _infoDbDownloadingApkSession: TableInfo = TableInfo("DbDownloadingApkSession",
                    _columnsDbDownloadingApkSession, _foreignKeysDbDownloadingApkSession,
                    _indicesDbDownloadingApkSession)
                // Reached only after the installing table matched, and reads the live structure of
                // the second table.
                val _existingDbDownloadingApkSession: TableInfo = read(db, "DbDownloadingApkSession")
                // A mismatch here returns a failed result with the same message layout used for
                // the first table.
                if (!_infoDbDownloadingApkSession.equals(_existingDbDownloadingApkSession)) {
                    return RoomOpenHelper.ValidationResult(false, """
            |DbDownloadingApkSession(ru.vk.store.feature.appsinstall.data.downloading.DbDownloadingApkSession).
            | Expected:
            |""".trimMargin() + _infoDbDownloadingApkSession + """
            |
            | Found:
            |""".trimMargin() + _existingDbDownloadingApkSession)
                }
                // Reached only after both tables matched their expected descriptions.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "b1290be1df9fedc5b299b7174c005d08", "46bbe57c126cf23d692db12930b0791c")
        // The database name comes from the Room configuration. With Android's SQLite helpers, a
        // null name opens an in-memory database instead of a file.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
                SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        // The !! throws a NullPointerException when the configuration carries no open-helper
        // factory, so a factory must be set before the database is built.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
        return _helper
    }

    /**
     * Ignores the supplied specs and returns a new empty list, so opening an older file depends
     * entirely on migrations supplied elsewhere.
     */
    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * Returns an empty set because no auto-migration needs a spec class.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    /**
     * Lists each DAO interface with an empty converter list, which states that neither DAO
     * requires any type converter.
     */
    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = mutableMapOf()
        _typeConvertersMap.put(InstallingSessionDao::class.java, emptyList())
        _typeConvertersMap.put(DownloadingApkSessionDao::class.java, emptyList())
        return _typeConvertersMap
    }
}
