/*
 * Holds one shared lazy value built from ConstantProvider(2).
 */
package app.state5

import app.factory.ConstantProvider
import app.util.SerializationUtils

object SharedStateHolder {


    @JvmField
    val sharedState: Lazy<*> = SerializationUtils.createLazy(ConstantProvider(2))
}
