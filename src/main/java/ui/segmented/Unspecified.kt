/*
 * Tab indicator state named Unspecified.
 */
package ui.segmented

data object Unspecified : TabIndicatorState
