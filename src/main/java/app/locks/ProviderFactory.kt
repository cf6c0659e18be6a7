/*
 * Abstract factory that builds ConfigDataId parts together with provider and session bindings.
 * Three of its creators take a Supplier, two wrap a caller's function, and one pairs session and
 * config inputs.
 */
package app.locks

import inputs.ConfigInput
import inputs.SessionInput
import suppliers.Supplier

public interface ProviderFactory {
    public fun createDefaults(): ConfigDataId.Defaults

    public fun createConfig(supplier: Supplier): ConfigDataId.Config

    public fun createBinding(sessionInput: SessionInput, configInput: ConfigInput): ProviderBinding

    public fun createHandler(supplier: Supplier): ConfigDataId.Handler

    /**
     * Mapper and filter both take untyped Any-to-Any functions, so the compiler does not check
     * what they receive or return.
     */
    public fun createMapper(mapper: Function1<Any, Any>): ConfigDataId.Mapper

    public fun createFilter(filter: Function1<Any, Any>): ConfigDataId.Filter

    public fun createSession(supplier: Supplier): SessionBinding
}
