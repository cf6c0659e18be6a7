/*
 * Handles a click on an identity form row by reading the clicked item's field name and acting
 * through the presenter's identity presenter: it opens country selection, loads countries, or
 * shows a label bottom sheet. A city click needs a chosen country first.
 */
package identity

import android.view.View
import items.IdentityAdapterItemField
import ru.vk.store.tv.R
import ui.bottomsheet2.BottomSheet

class IdentityFieldClickListener(
    val presenter: ClearTaskDataUseCase,
    val holder: ClearTaskDataUseCase.ItemHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        presenter.identityPresenter.run {
            // Any field name other than the three handled ones does nothing.
            when ((presenter.items()[holder.g()] as IdentityAdapterItemField).fieldName) {
                "city" -> {
                    // Copying the property to a local value lets Kotlin smart-cast it to non-null
                    // in the else branch.
                    val selectedCountry = selectedCountry
                    if (selectedCountry == null) {
                        countryMissing = true
                        loadCountries()
                    } else {
                        countryMissing = false
                        router.selectCountry(selectedCountry.a)
                    }
                }
                "country" -> loadCountries()
                "label" -> {
                    // Without a device info source, a label click does nothing.
                    deviceInfoSource?.let { source ->
                        val label = selectedLabel
                        source.selectedLabel = label
                        // The label is flagged invalid when it is not in the source's list, since
                        // indexOf returns -1.
                        source.labelInvalid = source.labels.indexOf(label) == -1
                        val clientLabels = BottomSheet.create(
                            BottomSheet.Builder(0, host.requireContext()).setTitle(
                                R.string.vk_identity_label,
                            ),
                        )
                        BottomSheet.attach(clientLabels, source)
                        clientLabels.show("identity_dialog_label")
                    }
                }
            }
        }
    }
}
