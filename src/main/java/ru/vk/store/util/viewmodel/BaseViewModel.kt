package ru.vk.store.util.viewmodel

import androidx.lifecycle.ViewModel

/** The base of the app's view models: a plain [ViewModel] that its screens extend. */
abstract class BaseViewModel : ViewModel()
