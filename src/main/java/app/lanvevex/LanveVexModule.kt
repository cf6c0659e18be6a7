package app.lanvevex

import app.component.AppComponent
import app.format.ApiServiceFactory
import app.ui.ContextSupplier
import app.util.SerializationUtils
import retrofit2.Retrofit

internal class LanveVexModule(retrofit: Retrofit, lanveVexFeature: AppComponent) {
    
    @JvmField
    val apiService: Lazy<Any?> = SerializationUtils.createLazy(ApiServiceFactory(1, retrofit))
    
    /**
     * ContextSupplier receives the module itself, so it can reach the other lazies.
     */
    @JvmField
    val dataSource: Lazy<Any?> = SerializationUtils.createLazy(ContextSupplier(2, this))
    
    /**
     * lanveVexFeature is not stored as a property, so only this factory keeps it.
     */
    @JvmField
    val lanveVex: Lazy<Any?> =
        SerializationUtils.createLazy(ApplyPatchUseCase(this, lanveVexFeature))
}
