/*
 * Adds no members to AppComponent; implementers are typed distinctly through it.
 */
package app.featureapi2

import app.ui.factory.AppComponent

interface ComponentDependencies : AppComponent
