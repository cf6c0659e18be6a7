package app.feature

import analytics.events.EventSender
import app.localization.LocalizationComponent
import app.ui.factory.AppComponent

/**
 * The language settings feature (MainComponent, provider 23): the screen reads the language
 * provider through dependencies and reports through tracker.
 */
class LanguageFeature(val dependencies: LocalizationComponent, val tracker: EventSender) : AppComponent
