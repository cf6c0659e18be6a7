/*
 * Abstract application component joining four interfaces; it declares no members itself.
 */
package app.di3;

import app.provider3.ConfigProvider;

public abstract class BaseComponent implements at.c_2.RetainedComponentFactory, dagger.hilt.internal.GeneratedComponent, ConfigProvider, AppConfigurer {
}
