/*
 * Room database implementation with a single AppMetrics table holding an auto-increment id plus
 * type and params text columns. Its open-helper delegate creates the table along with the identity
 * row, drops the table in b, and in d records the connection and hands it to p and every element
 * of g. It also checks on open that the on-disk table matches the expected columns. The helper is
 * built from the passed configuration. No migrations are returned, and the only DAO entry lists no
 * classes.
 */
package ru.pelraro.appmetricstracker.internal.session.storage;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.AppMetricsDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppTrackerDatabase_Impl extends AppTrackerDatabase {
    @Override
    public final InvalidationTracker g() {
        // No shadow tables or views are mapped; AppMetrics is the only table tracked for
        // invalidation.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "AppMetrics");
    }

    @Override
    public final SupportSQLiteOpenHelper h(DatabaseConfiguration config) {
        // Delegate(1) gives schema version 1; the first hash string after the delegate is the same
        // one inserted into room_master_table.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void a(z4.c_2 db) {
                // AUTOINCREMENT makes SQLite never reuse a metricId, even after rows are deleted.
                db.s("CREATE TABLE IF NOT EXISTS `AppMetrics` (`metricId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `params` TEXT NOT NULL)");
                db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash that matches the first hash passed to RoomOpenHelper,
                // so later opens can compare the two.
                db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '51f6c6f71c554dff1838a9e1f2688a0a')");
            }

            @Override
            public final void b(z4.c_2 db) {
                db.s("DROP TABLE IF EXISTS `AppMetrics`");
                List list = AppTrackerDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppTrackerDatabase_Impl.this.g.get(i).getClass();
                    }
                }
            }

            @Override
            public final void c(z4.c_2 db) {
                List list = AppTrackerDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppTrackerDatabase_Impl.this.g.get(i).getClass();
                    }
                }
            }

            @Override
            public final void d(z4.c_2 db) {
                // Records db on the database first, then hands it to p and to each element of g in
                // list order; a null g skips the loop.
                AppTrackerDatabase_Impl.this.a = db;
                AppTrackerDatabase_Impl.this.p(db);
                List list = AppTrackerDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppTrackerDatabase_Impl.this.g.get(i).a(db);
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(z4.c_2 db) {
                // Removes FTS sync triggers from the connection, although this schema declares no
                // FTS tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult g(z4.c_2 db) {
                HashMap columns = new HashMap(3);
                // metricId is primary-key position 1 and the other two columns use 0; all three
                // are not null with no default value.
                columns.put("metricId", new TableInfo.Column("metricId", "INTEGER", true, 1, null, 1));
                columns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                columns.put("params", new TableInfo.Column("params", "TEXT", true, 0, null, 1));
                // Expects no foreign keys and no indices on AppMetrics.
                TableInfo expected = new TableInfo("AppMetrics", columns, new HashSet(0), new HashSet(0));
                TableInfo existing = TableInfo.read(db, "AppMetrics");
                // Any difference, for example a type column created as nullable, fails validation
                // with a message that prints both layouts.
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(null, true);
                }
                return new RoomOpenHelper.ValidationResult("AppMetrics(ru.pelraro.appmetricstracker.internal.session.storage.AppMetricModel).\n Expected:\n" + expected + "\n Found:\n" + existing, false);
            }
        }, "51f6c6f71c554dff1838a9e1f2688a0a", "be880a98728afe6f91e7e68daf6dfd71");
        // Builds the SQLite helper configuration with openHelper attached, and the helper that
        // config.c creates from it is returned.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.a);
        builder.b = config.b;
        builder.c = openHelper;
        return config.c.create(builder.build());
    }

    @Override
    public final List i(LinkedHashMap autoMigrationSpecs) {
        // No migrations are supplied, whatever auto-migration specs are passed in.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<Object>> k() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> l() {
        HashMap converters = new HashMap();
        // AppMetricsDao maps to an empty list, so it needs no type converter classes.
        converters.put(AppMetricsDao.class, Collections.emptyList());
        return converters;
    }
}
