/*
 * Reads the default error text from the app's string resources and shows it as a critical
 * snackbar.
 */
package ui.snackbar

import android.annotation.SuppressLint
import ru.vk.store.tv.R

/**
 * Показывает дефолтную ошибку в снеке
 */
@SuppressLint("DiscouragedApi")
fun CmpSnackbarHostState.showDefaultError() {
    val message = context.getString(R.string.snack_default_error)

    show(
        SnackbarMessage.Critical(message)
    )
}
