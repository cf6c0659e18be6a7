package ui.theme2

/**
 * The remote-config (Omicron) settings object that TracerModule builds and hands to
 * FeatureToggleComponents, OmicronModule and the Omicron classes; none of them reads a member.
 * (Theme.kt's own file class is another: see its @file:JvmName.)
 */
class ThemeKt
