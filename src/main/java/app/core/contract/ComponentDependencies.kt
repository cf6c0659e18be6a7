/*
 * Declares an interface that extends AppComponent and adds no members.
 */
package app.core.contract

import app.ui.factory.AppComponent

interface ComponentDependencies : AppComponent
