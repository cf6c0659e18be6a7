package identity

import android.app.Activity
import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResult
import items.IdentityAdapterItemButton

/**
 * Обработчик нажатия на кнопку или возвращения результата предыдущего Activity.
 *
 * @property variant вариант обработчика: 0 — нажатие на кнопку, иначе — результат Activity
 * @property first адаптер списка либо колбэк отмены
 * @property second View Holder элемента списка либо получатель распознанного текста
 */
class ViewOrResultListener(
    val variant: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?) {
        // Variant 0 handles a button click; any other value handles an Activity result.
        when (variant) {
            0 -> {
                val adapter = first as IdentityButtonsAdapter
                val holder = second as IdentityButtonsAdapter.ButtonHolder
                adapter.actions.onButtonClick(
                    (adapter.items()[holder.g()] as IdentityAdapterItemButton).action,
                )
            }
            else -> {
                val onCanceled = first as (() -> Unit)?
                val onResultText = second as (String) -> Unit
                val result = o as ActivityResult
                // Only the first recognition result is used. No data or no results extra skips the
                // text callback.
                val data = result.data?.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS,
                )?.get(0)
                data?.also { onResultText(it) }
                // The cancel callback is optional and independent of the text callback, so a
                // canceled result carrying text triggers both.
                if (onCanceled != null && result.resultCode == Activity.RESULT_CANCELED) {
                    onCanceled()
                }
            }
        }
    }
}
