/*
 * Holds the country picker state in a BehaviorSubject that starts in the loading state. Countries
 * are loaded by running CountryListLoader through Observable.fromCallable, and each subscription
 * is tied to the calling fragment's lifecycle.
 */
package app.dialog.country

import androidx.lifecycle.ViewModel
import app.ui.helpers.LifecycleObserversKt
import app.ui2.FlagFunction
import app.ui2.ResultFunction
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

internal class CountryPickerViewModel : ViewModel() {
    val state: BehaviorSubject<CountryPickerState> = BehaviorSubject.createDefault(CountryPickerState(isLoading = true))

    fun loadCountries(fragment: CountryPickerBottomSheet) {
        val countries = Observable.fromCallable(CountryListLoader(this))
        val onError: (Throwable) -> Unit = FlagFunction(1, this)::invoke
        // No scheduler is set, so the loader runs on the calling thread during subscribe.
        val disposable = countries.subscribe(ResultFunction(1, this)::invoke, onError)
        LifecycleObserversKt.observeUnlessDestroyed(disposable, fragment)
    }
}
