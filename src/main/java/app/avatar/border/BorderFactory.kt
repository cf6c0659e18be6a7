/*
 * The companion builds one shared BorderFactoryStrategyCache when first initialized, from a base
 * strategy, a decoration strategy and a composite of both.
 */
package app.avatar.border

import app.avatar.cache.BorderFactoryStrategyCache
import app.avatar.strategy.BaseBorderStrategy
import app.avatar.strategy.CompositeBorderStrategy
import app.avatar.strategy.DecorationStrategy

public interface BorderFactory {

    companion object {
        val defaultCache: BorderFactoryStrategyCache

        init {
            val baseStrategy = BaseBorderStrategy()
            val decorationStrategy = DecorationStrategy()
            val compositeStrategy = CompositeBorderStrategy(baseStrategy, decorationStrategy)
            // baseStrategy is one instance, shared by the composite and the cache.
            defaultCache = BorderFactoryStrategyCache(compositeStrategy, baseStrategy)
        }
    }
}
