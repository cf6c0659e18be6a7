package app.ui.factory

/**
 * Фабрика для создания объектов [ViewModel].
 */
internal interface ViewModelFactory {

    /**
     * Создаёт экземпляр класса [modelClass].
     */
    fun <T : AppComponent> create(modelClass: Class<T>): T
}
