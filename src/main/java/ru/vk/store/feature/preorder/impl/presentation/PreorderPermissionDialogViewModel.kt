/*
 * A view model with no state or behaviour beyond what BaseViewModel provides.
 */
package ru.vk.store.feature.preorder.impl.presentation

import ru.vk.store.util.viewmodel.BaseViewModel

internal class PreorderPermissionDialogViewModel() : BaseViewModel() {

}
