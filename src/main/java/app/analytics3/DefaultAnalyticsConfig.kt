package app.analytics3

import analytics.events.ScreenPoint

/**
 * Пустой конфиг события аналитики по умолчанию.
 */
public object DefaultAnalyticsConfig {
    /**
     * One shared instance; all three ScreenPoint fields are empty.
     */
    @JvmField val DEFAULT = ScreenPoint("", "", "")
}
