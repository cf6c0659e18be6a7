/*
 * Implements Room's open-helper interfaces with no database behind them: every property and method
 * throws NullPointerException, except delegate, which returns null.
 */
package app.database.stub

import androidx.room.DelegatingOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress("unused")
class StubDatabaseHelper : SupportSQLiteOpenHelper, DelegatingOpenHelper {
	override val writableDatabase: SupportSQLiteDatabase
		get() {
			throw NullPointerException()
		}

	override val readableDatabase: SupportSQLiteDatabase
		get() {
			throw NullPointerException()
		}

	override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
		throw NullPointerException()
	}

	override fun close() {
		throw NullPointerException()
	}

	override val databaseName: String?
		get() {
			throw NullPointerException()
		}

	/**
	 * Returns null instead of throwing, so this is the only member that can be read without an
	 * exception.
	 */
	override val delegate: SupportSQLiteOpenHelper?
		get() {
			return null
		}
}
