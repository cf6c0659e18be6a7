/*
 * Declares a search-feature contract as an extension of AppComponent.
 */
package app.contracts2

import app.ui.factory.AppComponent

public interface SearchFeatureContract : AppComponent
