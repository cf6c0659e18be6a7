/*
 * Declares three getters and several default methods that all delegate to them, so an
 * implementation supplies only getPackageName, getAppName and getVersionCode.
 */
package ru.vk.store.feature.rustore.info.api.domain;

/**
 * The store app's own package name, label and installed version code.
 */
public interface RuStoreInfoProvider {

    String getPackageName();

    String getAppName();

    long getVersionCode();

    default String packageName() {
        return getPackageName();
    }

    default String ruStorePackageName() {
        return getPackageName();
    }

    default String getRuStorePackageName() {
        return getPackageName();
    }

    default String appName() {
        return getAppName();
    }

    default boolean isRuStorePackage(String packageName) {
        // Compares with equals on the store's own name, so a null argument returns false, provided
        // getPackageName returns a name.
        return getPackageName().equals(packageName);
    }
}
