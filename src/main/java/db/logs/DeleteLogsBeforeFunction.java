/*
 * Deletes every DbLogEntity row whose dateTime is strictly below a cutoff fixed at construction,
 * working as a function over a SQLiteConnection; rows equal to the cutoff stay.
 */
package db.logs;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteLogsBeforeFunction
implements Function1<SQLiteConnection, Unit> {
   public final long cutoffTime;

   public DeleteLogsBeforeFunction(long cutoffTime) {
      this.cutoffTime = cutoffTime;
   }

   @Override
   public final Unit invoke(SQLiteConnection input) {
      try {
         long cutoff = this.cutoffTime;
         SQLiteConnection connection = input;
         Intrinsics.checkNotNullParameter(connection, "_connection");
         SQLiteStatement statement = connection.prepare("DELETE FROM DbLogEntity WHERE dateTime < ?");

         try {
            statement.bindLong(1, cutoff);
            statement.step();
         } finally {
            // This runs even when binding or stepping throws, so the prepared statement is closed
            // on every path.
            statement.close();
         }

         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // Any Throwable, checked ones included, leaves this method unchanged and unwrapped.
         throw rethrow(thrown);
      }
   }

   // Пробрасывает любое исключение без обёртки
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast lets a checked exception pass without a throws clause, so this method
      // never returns.
      throw (T) thrown;
   }
}
