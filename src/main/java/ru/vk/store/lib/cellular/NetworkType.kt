/*
 * Radio access technologies a cellular connection may report, with UNKNOWN first and NR last.
 */
package ru.vk.store.lib.cellular

enum class NetworkType {
    UNKNOWN,
    GPRS,
    EDGE,
    CDMA,
    ONE_X_RTT,
    GSM,
    IDEN,
    UMTS,
    HSDPA,
    HSUPA,
    EVDO_0,
    EVDO_A,
    EVDO_B,
    EHRPD,
    TD_SCDMA,
    HSPA,
    HSPAP,
    LTE,
    IWLAN,
    NR
}
