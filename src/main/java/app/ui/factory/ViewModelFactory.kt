package app.ui.factory

import androidx.lifecycle.ViewModel

/**
 * Фабрика для создания объектов [ViewModel].
 */
internal interface ViewModelFactory {

    /**
     * Создаёт экземпляр класса [modelClass].
     */
    fun <T : ViewModel> create(modelClass: Class<T>): T
}
