/*
 * Has the same throwing open-helper members as StubDatabaseHelper, but the init block throws
 * during construction. No instance can ever be obtained, so none of the member bodies run.
 */
package app.database.stub

import androidx.room.DelegatingOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress("unused")
class SynchronizedStubDatabaseHelper : SupportSQLiteOpenHelper, DelegatingOpenHelper {

	override val readableDatabase: SupportSQLiteDatabase
		get() {
			throw NullPointerException()
		}

	override val writableDatabase: SupportSQLiteDatabase
		get() {
			throw NullPointerException()
		}

	/**
	 * Synchronized locks this instance before the body throws.
	 */
	@Synchronized
	override fun close() {
		throw NullPointerException()
	}

	override val databaseName: String?
		get() {
			throw NullPointerException()
		}

	override val delegate: SupportSQLiteOpenHelper?
		get() {
			return null
		}

	override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
		throw NullPointerException()
	}

	init {
		throw NullPointerException()
	}
}
