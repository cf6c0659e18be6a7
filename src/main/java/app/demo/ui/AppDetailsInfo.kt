/*
 * Lays out the size and age-rating pair on the details screen as two value-over-label columns in
 * one row, with the age rating turned into its short text form before display.
 */
package app.demo.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ui2.SpacerHeight
import app.compose.ui2.SpacerWidth
import app.theme.LocalTypography
import app.ui.compose6.ColorSpec
import app.ui.compose6.Text
import androidx.compose.ui.res.stringResource
import ru.vk.store.feature.storeapp.details.agerestriction.api.domain.AgeLimit
import ru.vk.store.tv.R

/**
 * The value sits above its label and both are held to one line, so long strings are cut rather
 * than wrapped; the value's primary color and larger style set it apart from the caption.
 */
@Composable
fun InfoItem(value: String, label: String) {
    Column {
        Text(value, color = ColorSpec.PrimaryColor, style = LocalTypography.current.subheadline20, maxLines = 1)
        SpacerHeight(4f)
        Text(label, color = ColorSpec.SecondaryColor, style = LocalTypography.current.caption10, maxLines = 1)
    }
}

@Composable
fun AgeLimitInfo(size: String, ageLimit: AgeLimit) {
    // The 12 dp start and 30 dp end insets match AppDetailsDivider, so this row lines up with the
    // divider drawn below it.
    Row(Modifier.fillMaxWidth().wrapContentHeight().padding(start = 12.dp, end = 30.dp)) {
        InfoItem(size, stringResource(R.string.tv_app_details_size))
        SpacerWidth(90f)
        // With no else branch this when must cover every AgeLimit constant, so adding one stops
        // compilation until it gets a label here.
        val formattedAgeLimit = when (ageLimit) {
            AgeLimit.AGE_0_PLUS -> "0+"
            AgeLimit.AGE_6_PLUS -> "6+"
            AgeLimit.AGE_12_PLUS -> "12+"
            AgeLimit.AGE_16_PLUS -> "16+"
            AgeLimit.AGE_18_PLUS -> "18+"
        }
        InfoItem(formattedAgeLimit, stringResource(R.string.tv_app_details_age))
    }
}
