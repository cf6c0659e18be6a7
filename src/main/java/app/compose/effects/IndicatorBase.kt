package app.compose.effects

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier

/**
 * Основа индикатора: хранит текущий режим верхней панели,
 * строит модификатор отрисовки и сообщает свой размер.
 */
abstract class IndicatorBase {
    /**
     * Starts in TopBarMode.Regular; being Compose state, each write recomposes whatever reads it.
     */
    val mode: MutableState<TopBarMode> = mutableStateOf(TopBarMode.Regular)

    abstract fun buildModifier(): Modifier

    abstract val indicatorSize: Float
}
