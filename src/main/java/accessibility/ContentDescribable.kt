package accessibility

/**
 * Objects exposing text for screen readers; null is allowed.
 */
interface ContentDescribable {

    /**
     * Описание содержимого для экранного диктора
     */
    val contentDescription: CharSequence?
}
