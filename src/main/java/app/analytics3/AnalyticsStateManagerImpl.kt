package app.analytics3

import analytics.events.AnalyticsState
import analytics.events.AnalyticsStateManager
import ru.vk.store.lib.analytics.api.AnalyticsDeviceType
import ru.vk.store.lib.analytics.api.AnalyticsKidMode
import ru.vk.store.lib.analytics.api.AnalyticsTab

/**
 * Отвечает за получение и изменение текущего состояния аналитики (сессия, экран, кид-режим и т.п.).
 */
internal class AnalyticsStateManagerImpl(uuidProvider: AnalyticsUuidProvider) : AnalyticsStateManager {

    /**
     * Guards every read and write of state. Each setter replaces state as a whole, so getState
     * never sees a half-applied update.
     */
    private val lock = Any()

    /**
     * The session ID is generated once per instance. Other fields keep these placeholders until
     * their setters run.
     */
    private var state = AnalyticsState(
        sessionId = uuidProvider.generateUuid(),
        screenName = "",
        tab = AnalyticsTab.INTERESTING,
        previousScreenName = "",
        previousEventId = "",
        deviceId = "",
        pushId = "undefined",
        userId = "",
        kidMode = AnalyticsKidMode.NO_LIMIT,
        deviceType = AnalyticsDeviceType.MOBILE,
        biometryAllowed = false,
    )

    override fun setUserId(userId: String) = synchronized(lock) {
        state = state.copy(userId = userId)
    }

    override fun setReferrer(referrer: String) = synchronized(lock) {
        state = state.copy(referrer = referrer)
    }

    override fun setDeviceType(deviceType: AnalyticsDeviceType) = synchronized(lock) {
        state = state.copy(deviceType = deviceType)
    }

    override fun setRuStoreVersionCode(versionCode: String) = synchronized(lock) {
        state = state.copy(ruStoreVersionCode = versionCode)
    }

    override fun allowBiometry() = synchronized(lock) {
        state = state.copy(biometryAllowed = true)
    }

    // Текущий экран становится предыдущим
    override fun setScreenName(name: String) = synchronized(lock) {
        // The read and the write happen under one lock, so two concurrent calls cannot both record
        // the same previous screen. Example: "A" then "B" gives screenName "B" and
        // previousScreenName "A".
        val current = state
        state = current.copy(screenName = name, previousScreenName = current.screenName)
    }

    /**
     * Only records eventId as previousEventId; the dispatchers call it after each event.
     */
    override fun setServerEnv(eventId: String) = synchronized(lock) {
        state = state.copy(previousEventId = eventId)
    }

    override fun getState(): AnalyticsState = synchronized(lock) { state }
}
