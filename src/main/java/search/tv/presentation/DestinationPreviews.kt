/*
 * Maps every SearchDestination to the same SearchScreen content; the destination argument is
 * ignored.
 */
@file:JvmName("DestinationPreviews")

package search.tv.presentation

import androidx.compose.runtime.Composable
import ru.vk.store.feature.storeapp.search.tv.api.presentation.SearchDestination

@JvmField
internal val destinationPreviewLambda: @Composable (SearchDestination) -> Unit = { SearchScreen() }
