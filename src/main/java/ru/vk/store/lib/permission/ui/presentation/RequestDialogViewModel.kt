/*
 * Declares an empty view model that adds nothing to BaseViewModel.
 */
package ru.vk.store.lib.permission.ui.presentation

import ru.vk.store.util.viewmodel.BaseViewModel

class RequestDialogViewModel : BaseViewModel()
