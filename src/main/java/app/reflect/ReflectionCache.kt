package app.reflect

import java.lang.reflect.Method

object ReflectionCache {

    /**
     * A single shared slot that is null until set; access is not synchronized.
     */
    var cachedMethods: MethodPair? = null // Кэш для хранения пары методов

    class MethodPair(val readMethod: Method, val writeMethod: Method)

}
