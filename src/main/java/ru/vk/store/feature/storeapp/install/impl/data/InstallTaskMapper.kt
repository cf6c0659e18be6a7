package ru.vk.store.feature.storeapp.install.impl.data

/**
 * Handed to the install task repository by the component that builds it; the repository maps
 * tasks itself, so this carries no state.
 */
internal class InstallTaskMapper
