package app.install.allowance

interface RemoteConfig {
    /**
     * Suspending flag for whether the Samsung IAS install path is enabled.
     */
    suspend fun isSamsungIasEnabled(): Boolean
}
