/*
 * Abstract Room database type; AppTrackerDatabase_Impl supplies its AppMetrics schema, open helper
 * and DAO metadata.
 */
package ru.pelraro.appmetricstracker.internal.session.storage;

import androidx.room.RoomDatabase;

public abstract class AppTrackerDatabase extends RoomDatabase {
}
