/*
 * Builds the scrollable app details page from the loaded details, the store status and the
 * category lookup. It first derives display values: formatted size, screenshot URLs, resolved
 * categories and a combined description. It then stacks the optional download button, size and age
 * info, divider, screenshots, category chips and description in one vertical column. Screenshot
 * taps and description clicks go to the view model passed in.
 */
package app.demo.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.category.CategoryItem
import app.compose.ui2.SpacerHeight
import app.details.model.AppDetails
import app.details2.AppDetailsViewModel
import app.details2.DetailsAction
import app.filesize.FileSizeFormatter
import app.download3.StatusedApp
import app.semantics2.applyTestTag
import app.theme.LocalPalette

@Composable
fun AppDetailsContent(
    appDetails: AppDetails,
    statusedApp: StatusedApp,
    allCategories: Map<String, CategoryItem>,
    action: DetailsAction?,
    viewModel: AppDetailsViewModel,
) {
    // Each derived value is recomputed on every recomposition and held through
    // rememberUpdatedState, which keeps only the latest result.
    val formattedSize by rememberUpdatedState(FileSizeFormatter.format(appDetails.fileSizeBytes))
    val screenshots by rememberUpdatedState(appDetails.screenshots.map { it.fileUrl })
    // Category ids not found in allCategories are dropped and the order follows appDetails: ids a
    // and x with only a in the map give one chip.
    val categories by rememberUpdatedState(appDetails.categories.mapNotNull { allCategories[it] })
    val resolvedDescription by rememberUpdatedState(
        formatDescription(statusedApp.storeApp.shortDescription, appDetails.fullDescription)
    )
    val scrollState = rememberScrollState()
    Box(Modifier.fillMaxWidth().wrapContentHeight().applyTestTag("APP_DETAILS_CONTENT")) {
        Column(Modifier.fillMaxSize().verticalScroll(scrollState).padding(bottom = 30.dp)) {
            // When there is no action no button is drawn, but the 24 dp spacer below is still
            // added.
            action?.let { AppDownloadButton(it, statusedApp.status, viewModel) }
            SpacerHeight(24f)
            AgeLimitInfo(formattedSize, appDetails.ageRestriction.category.limit)
            SpacerHeight(12f)
            AppDetailsDivider()
            SpacerHeight(24f)
            ScreenshotsRow(screenshots, viewModel::openFullScreenScreenshot)
            SpacerHeight(24f)
            CategoryChips(categories)
            SpacerHeight(24f)
            DescriptionWithMoreButton(resolvedDescription, viewModel)
        }
    }
}

/**
 * Trims both texts, and a blank short text yields the trimmed full text alone. Otherwise short and
 * full are joined by a blank line: " Fast app " and " Details " give "Fast app." then an empty
 * line then "Details", while a short text "Wow!" keeps its mark.
 */
private fun formatDescription(shortDescription: String, fullDescription: String): String {
    val trimmedShort = shortDescription.trim()
    var description = fullDescription.trim()
    val lastChar = trimmedShort.lastOrNull()
    if (lastChar != null) {
        val builder = StringBuilder(trimmedShort)
        // End the short description with a period unless it already ends with punctuation
        if (lastChar.isDigit() || lastChar.isLetter()) {
            builder.append('.')
        }
        // The separator is added even when the full text is empty, so the result then ends in two
        // newlines.
        builder.append("\n\n")
        builder.append(description)
        description = builder.toString()
    }
    return description
}

@Composable
fun AppDetailsDivider() {
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth().padding(start = 12.dp, end = 30.dp),
        color = LocalPalette.current.divider.primary,
    )
}
