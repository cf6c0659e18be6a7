package ru.vk.store.feature.advertisement.api.presentation

/** Способы открытия clickout-ссылок. */
enum class ClickoutOpenType(val value: String) {

    /** Открытие во внешнем браузере. */
    BROWSER(value = "ext_browser"),

    /** Открытие во встроенном WebView. */
    WEBVIEW(value = "webview");
}
