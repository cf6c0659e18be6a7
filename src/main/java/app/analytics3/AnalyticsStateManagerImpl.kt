package app.analytics3

import analytics.events.AnalyticsState
import analytics.events.AnalyticsStateManager
import ru.vk.store.lib.analytics.api.AnalyticsDeviceType
import ru.vk.store.lib.analytics.api.AnalyticsKidMode
import ru.vk.store.lib.analytics.api.AnalyticsTab

/**
 * Отвечает за получение и изменение текущего состояния аналитики (сессия, экран, кид-режим и т.п.).
 */
internal class AnalyticsStateManagerImpl(private val uuidProvider: AnalyticsUuidProvider) : AnalyticsStateManager {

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
        ruStoreVersionCode = "",
        serverEnv = "",
        kidMode = AnalyticsKidMode.NO_LIMIT,
        type = AnalyticsDeviceType.MOBILE,
        debug = false,
    )

    /**
     * The user, referrer and biometry flag of the state. AnalyticsState has no fields for
     * them (it reports the user as -1), so they are kept here beside it.
     */
    private var userId: String = ""
    private var referrer: String? = null
    private var biometryAllowed: Boolean = false

    override fun setUserId(userId: String) = synchronized(lock) {
        this.userId = userId
    }

    fun setReferrer(referrer: String) = synchronized(lock) {
        this.referrer = referrer
    }

    fun allowBiometry() = synchronized(lock) {
        biometryAllowed = true
    }

    override fun setSessionId(id: String) = synchronized(lock) {
        state = state.copy(sessionId = id)
    }

    /** A new session: a new generated id. */
    override fun resetSession() = synchronized(lock) {
        state = state.copy(sessionId = uuidProvider.generateUuid())
    }

    override fun setPreviousScreenName(screen: String) = synchronized(lock) {
        state = state.copy(previousScreenName = screen)
    }

    override fun setDeviceType(deviceType: AnalyticsDeviceType) = synchronized(lock) {
        state = state.copy(type = deviceType)
    }

    fun setRuStoreVersionCode(versionCode: String) = synchronized(lock) {
        state = state.copy(ruStoreVersionCode = versionCode)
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
