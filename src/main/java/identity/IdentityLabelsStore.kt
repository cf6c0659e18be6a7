package identity

import com.vk.superapp.api.dto.identity.WebIdentityLabel

/** The labels the identity card offers for each entry type (phone, email, address). */
class IdentityLabelsStore {
    private val labelsByType = HashMap<String, List<WebIdentityLabel>>()

    /** Replaces the labels of [type]. */
    fun updateLabels(type: String, labels: List<WebIdentityLabel>) {
        labelsByType[type] = labels
    }
}
