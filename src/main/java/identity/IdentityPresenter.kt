package identity

import com.vk.superapp.api.dto.identity.WebIdentityCardData

/**
 * The identity card editor's presenter as its label callback reads it: the card being edited, the
 * entry type open in it and the labels of each type. [onUpdated] runs when the labels change.
 */
class IdentityPresenter(@JvmField val labelsStore: IdentityLabelsStore) {
    @JvmField var type: String? = null
    @JvmField var cardData: WebIdentityCardData? = null
    var onUpdated: (() -> Unit)? = null

    fun notifyUpdated() {
        onUpdated?.invoke()
    }
}
