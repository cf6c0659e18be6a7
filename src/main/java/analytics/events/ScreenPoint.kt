/*
 * Names the current screen, the previous screen and the tab.
 */
package analytics.events

public data class ScreenPoint(
  public val currentScreenName: String,
  public val previousScreenName: String,
  public val tabName: String,
)
