/*
 * Tab indicator state that carries no data.
 */
package ui.segmented

data object None : TabIndicatorState
