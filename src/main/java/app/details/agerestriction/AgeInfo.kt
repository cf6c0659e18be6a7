package app.details.agerestriction

import ru.vk.store.feature.storeapp.details.agerestriction.api.domain.AgeLimit
import ru.vk.store.lib.primitive.common.Url

/** An app's age rating on its details page: the age category and the content markings behind it. */
data class AgeInfo(
    val category: AgeCategory,
    val markings: List<ContentMarking>,
)

/** The rating's category: its limit (0+ … 18+), as named and described by the store, with its badge. */
data class AgeCategory(
    val limit: AgeLimit,
    val name: String,
    val description: String,
    val image: Url,
)

/** One kind of content that led to the rating; [id] is the marking's name in the response. */
data class ContentMarking(
    val id: String,
    val description: String,
    val image: Url,
)
