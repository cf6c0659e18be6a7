/*
 * Abstract base joining four component interfaces; it declares no members itself.
 */
package app.di3;

public abstract class BaseScreen implements xs.ViewModelComponentParent, at.a_2.ActivityComponentEntryPoint, at.c_2.RetainedComponentLifecycle, dagger.hilt.internal.GeneratedComponent {
}
