/*
 * Plain enumeration of team identifiers with no attached properties.
 */
package ru.vk.store.lib.featuretoggle

public enum class FeatureTeam {
    CONNECT,
    CORE,
    LAREK,
    BIG_INT,
    PROFILE,
    SPIRIT,
    ALLIANCE,
    PHOENIX,
    ADS
}
