package ru.vk.store.lib.bravetor

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

/**
 * The remote flags of the Tor/VPN detection library (one of RemoteConfigHolder's config classes);
 * its readers take no flag of it yet.
 */
class BraveTorRemoteConfig(
    private val provider: InstallerApi
) : BaseRemoteConfig()
