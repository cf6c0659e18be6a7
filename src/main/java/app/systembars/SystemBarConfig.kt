/*
 * Holds a bar color and a light appearance flag as providers that are evaluated on every read, so
 * withColorProvider can swap the color while keeping the flag.
 */
package app.systembars

/**
 * The system bar config class that contains system bar [color] and [isAppearanceLightBar] the flag.
 */
class SystemBarConfig private constructor(
  private val colorProvider: () -> Int?,
  private val isAppearanceLightBarProvider: (Int?) -> Boolean,
) {

  /**
   * The flag comes from the captured color, not from the provider argument, so it stays fixed
   * after withColorProvider; the other constructor also ignores that argument.
   */
  constructor(color: Int) : this(
    colorProvider = { color },
    isAppearanceLightBarProvider = { color.isLightColor },
  )

  constructor(isAppearanceLightBar: Boolean, color: Int?) : this(
    colorProvider = { color },
    isAppearanceLightBarProvider = { isAppearanceLightBar },
  )

  val color: Int?
    get() = colorProvider()

  val isAppearanceLightBar: Boolean
    get() = isAppearanceLightBarProvider(color)

  companion object {

    internal fun SystemBarConfig.withColorProvider(colorProvider: () -> Int?): SystemBarConfig {
      return SystemBarConfig(
        colorProvider = colorProvider,
        isAppearanceLightBarProvider = isAppearanceLightBarProvider,
      )
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (javaClass != other?.javaClass) return false

    other as SystemBarConfig

    if (color != other.color) return false
    if (isAppearanceLightBar != other.isAppearanceLightBar) return false
    // Providers are compared as objects, so equal values produced by different lambdas are not
    // enough.
    if (colorProvider != other.colorProvider) return false
    if (isAppearanceLightBarProvider != other.isAppearanceLightBarProvider) return false

    return true
  }

  override fun hashCode(): Int {
    // The same for every instance, which stays consistent with equals.
    return SystemBarConfig::class.java.hashCode()
  }

  override fun toString(): String {
    return "SystemBarConfig(color = $color, isAppearanceLightBar = $isAppearanceLightBar)"
  }
}
