/*
 * Holds three top-level callbacks and a class that picks one of them by an integer kind. onMenu
 * gives the showcase destination its title and registers it with a one-entry argument map and the
 * showcase content. convertToUserLanguage turns a language tag into a Compose locale. onResult
 * ignores the text layout result it receives.
 */
package app.di3

import showcase.tv.presentation.ShowcaseComposables
import app.navigation.KeyToStringMapper
import androidx.compose.ui.text.intl.Locale as ComposeLocale
import androidx.compose.ui.text.TextLayoutResult
import app.navigation.MenuTabGraphScope
import ru.vk.store.feature.storeapp.showcase.tv.api.presentation.ShowcaseDestination
import java.util.Locale

private val onMenu: MenuTabGraphScope.() -> Unit = {
    val content = ShowcaseComposables.contentLambda
    graphBuilder.putTitle(ShowcaseDestination::class, "allApps")
    val arguments = buildMap<String, Any> {
        putAll(emptyMap())
        // The map ends up with just this one flag set to true, because the putAll before it adds
        // no entries.
        put("ru.vk.store.lib.navigation.default_content_key", true)
    }
    registrar.register(ShowcaseDestination::class, KeyToStringMapper, arguments, content)
}

/**
 * The value must be a String; any other type throws ClassCastException. An ill-formed tag does not
 * throw. It resolves to the undetermined locale, the code prints a warning to stderr and still
 * returns that locale.
 */
private val convertToUserLanguage: (Any?) -> ComposeLocale = { value ->
    val languageTag = value as String
    val locale = Locale.forLanguageTag(languageTag)
    if (locale.toLanguageTag() == "und") {
        System.err.println(
            "The language tag " + languageTag +
                " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
        )
    }
    ComposeLocale(locale.toLanguageTag())
}

private val onResult: (TextLayoutResult) -> Unit = {
}

/**
 * The three callbacks above as one class, by kind (MenuContainerGraph builds kind 0 for the
 * showcase tab): 0 onMenu, 1 convertToUserLanguage, any other onResult.
 */
class MainScreenCallbacks(private val kind: Int) : (Any?) -> Any? {
    /**
     * The argument is cast to the type the chosen callback expects, so a wrong type for the kind
     * throws ClassCastException. Kind 1 is the only branch that returns a value other than Unit.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> onMenu(arg as MenuTabGraphScope)
        1 -> convertToUserLanguage(arg)
        else -> onResult(arg as TextLayoutResult)
    }
}
