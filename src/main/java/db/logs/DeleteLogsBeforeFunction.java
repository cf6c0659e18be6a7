package db.logs;

import sqlite.b_2;
import sqlite.d_2;

import app.primitives.f0_2;

import kotlin.jvm.functions.Function1;

import xu.j_2;

/**
 * Deletes log rows strictly older than cutoffTime; rows stamped exactly at the cutoff stay.
 */
public final class DeleteLogsBeforeFunction
implements Function1 {
   public final long cutoffTime;

   public DeleteLogsBeforeFunction(long cutoffTime) {
      this.cutoffTime = cutoffTime;
   }

   @Override
   public final Object invoke(Object input) {
      try {
         long cutoff = this.cutoffTime;
         b_2 connection = (b_2)input;
         j_2.e(connection, "_connection");
         d_2 statement = connection.M0("DELETE FROM DbLogEntity WHERE dateTime < ?");

         // The finally block closes the statement even when binding or execution throws.
         try {
            statement.a(1, cutoff);
            statement.F0();
         } finally {
            statement.close();
         }

         return f0_2.a;
      } catch (Throwable thrown) {
         // Checked exceptions pass through unwrapped, because the cast to T is erased at runtime.
         throw rethrow(thrown);
      }
   }

   // Пробрасывает любое исключение без обёртки
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
