package captcha

/**
 * States that decide how NoInternetFragment finishes in finishWithState.
 */
internal sealed interface CaptchaState {

    /**
     * Экран закрыт
     */
    object Dismissed : CaptchaState

    /**
     * Инициализация экрана
     */
    object Initial : CaptchaState

    /**
     * Состояние ожидания повторной попытки
     */
    object RetryPending : CaptchaState
}
