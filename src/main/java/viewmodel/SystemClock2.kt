/*
 * Wall-clock time in milliseconds since the Unix epoch.
 */
package viewmodel

class SystemClock2 {
     fun nowMillis(): Long {
      return System.currentTimeMillis()
    }

}
