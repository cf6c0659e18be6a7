/*
 * Closed set of tab indicator states: Badge, None and Unspecified.
 */
package ui.segmented

sealed interface TabIndicatorState
