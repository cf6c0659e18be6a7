package com.google.android.gms.internal.play_billing

/**
 * The app's own module instance under the name its files give (not Play Billing code): the
 * components (AppServices, StoreAppInstallComponent, UpdateDependencies) and the download use
 * cases take one and read none of its members.
 */
class y1_2
