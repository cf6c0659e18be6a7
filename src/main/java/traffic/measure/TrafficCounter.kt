package traffic.measure

import java.util.concurrent.atomic.AtomicLong

/** Object that helps to count traffic of all connections */
public class TrafficCounter {
  /**
   * Volatile makes writes visible across threads, but ++ and -- are not atomic, so writers lock
   * this counter.
   */
  @Volatile
  public var activeCount: Int = 0 // number of active download connections
  // bytes counter which accumulates total number of downloaded bytes across all connections
  // (zero when there are no currently running downloads)
  public val bytes: AtomicLong = AtomicLong(0)
}
