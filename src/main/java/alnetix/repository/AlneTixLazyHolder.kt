/*
 * Creates one P on first access to lazyP and reuses it afterwards.
 */
package alnetix.repository

import com.ae.cf.bc.P

internal class AlneTixLazyHolder {

    val lazyP: Lazy<P> = lazy { P() }
}
