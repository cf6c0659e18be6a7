package app.ui.widgets

import androidx.compose.runtime.CompositionLocalProvider
import app.install.ProcessPreApproveErrorUseCase
import app.ui.itemlist.SceneStrategy

/**
 * Scene strategy that shows the last entry in a [SinglePaneScene].
 */
class SinglePaneSceneStrategy<T>(cache: ProcessPreApproveErrorUseCase<T> = ProcessPreApproveErrorUseCase()) :
    SceneStrategy<T>(
        calculateScene = { entries, onBack -> SinglePaneScene(key = entries.last().key, entry = entries.last(), previousEntries = entries.dropLast(1)) },
        content = { CompositionLocalProvider(ScenePool.cache provides cache, content = it) }
    )
