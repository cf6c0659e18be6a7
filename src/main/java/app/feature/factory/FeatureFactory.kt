package app.feature.factory

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import app.rustore.RuStoreInfoProvider
import app.rustore.RuStoreVersionName

/**
 * The host feature: what the store app knows about itself (its package name, label and version
 * code), read from the package manager on each call. The self-update component, the install
 * dialogs and the about screen take it.
 */
class FeatureFactory(context: Context) {

    val ruStoreInfoProvider: RuStoreInfoProvider = OwnPackageInfoProvider(context.applicationContext ?: context)

    fun storeInfoProvider(): RuStoreInfoProvider = ruStoreInfoProvider

    private class OwnPackageInfoProvider(private val context: Context) : RuStoreInfoProvider {
        override fun getPackageName(): String = context.packageName

        override fun getAppName(): String = context.applicationInfo.loadLabel(context.packageManager).toString()

        override fun getVersionCode(): Long =
            PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

        override fun getRuStoreVersionName(): RuStoreVersionName =
            RuStoreVersionName(context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty())
    }
}
