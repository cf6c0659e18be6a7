/*
 * Tab indicator state named Badge.
 */
package ui.segmented

data object Badge : TabIndicatorState
