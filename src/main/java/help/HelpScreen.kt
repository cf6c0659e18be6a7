/*
 * Draws the TV help screen as a centered row, with a title and two instruction steps on the left
 * and a QR image on the right. HelpScreen looks up an UpdateFeature through the context, which
 * must implement ScopedFeatureProvider. It passes that feature's helpAnalytics to a HelpViewModel
 * through a custom factory. On first composition it sets the analytics user id, then lays out
 * HelpSteps, which renders each step through HelpStepText.
 */
package help

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.compose6.ColorSpec
import app.ui.compose6.Text
import featureprovider.ScopedFeatureProvider
import helpfeature.UpdateFeature
import app.compose.ui2.SpacerHeight
import app.compose.ui2.SpacerWidth
import strings.getString
import app.theme.ThemeDefaults
import app.theme.ThemeProvider
import ru.vk.store.tv.R

@Composable
fun HelpScreen() {

    // Resolves the help feature from the hosting activity and builds the view model from it
    val featureClass = UpdateFeature::class
    val context = LocalContext.current
    // Throws IllegalStateException naming the context class when LocalContext is not a
    // ScopedFeatureProvider, so the screen cannot render without one.
    val featureProvider = context as? ScopedFeatureProvider
        ?: error("Activity must implement ScopedFeatureProvider to use manualViewModel(). Got: ${context::class.simpleName}")
    // Keyed on the feature class, so the lookup happens once and is reused across recompositions.
    val feature = remember(featureClass) { featureProvider.getFeature(featureClass) }
    val viewModel = viewModel<HelpViewModel>(
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory runs only when no HelpViewModel is stored yet for this owner; later
                // compositions get the stored instance, so a newly resolved feature does not reach
                // it.
                val uf = feature as UpdateFeature
                return HelpViewModel(uf.helpAnalytics) as T
            }
        }
    )

    val analyticsStateManager = viewModel.helpAnalytics
    // Keyed on Unit, so the user id is set once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        analyticsStateManager.analyticsStateManager.setUserId("supportSettings")
    }
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Text(
                text = R.string.tv_help_title.getString(),
                color = ColorSpec.DefaultColor,
                style = ThemeProvider.LocalTypography.current.subheadline10,
                maxLines = 1
            )
            SpacerHeight(4.dp)
            HelpSteps()
        }
        SpacerWidth(30.dp)
        // Color.Unspecified leaves the drawable's own colors untinted, which keeps the QR image as
        // drawn.
        Icon(
            painter = painterResource(id = R.drawable.ic_qr_help),
            contentDescription = null,
            modifier = Modifier
                .size(160.dp)
                .clip(
                    shape = ThemeDefaults.defaultSpacing.clipShape,
                ),
            tint = Color.Unspecified
        )
    }
}

@Composable
fun HelpSteps() {
    // Every step text is followed by a 10 dp spacer, including the last one.
    Column {
        HelpStepText(text = R.string.tv_help_step_one.getString())
        SpacerHeight(10.dp)
        HelpStepText(text = R.string.tv_help_step_two.getString())
        SpacerHeight(10.dp)
    }
}

@Composable
fun HelpStepText(text: String) {
    Text(
        text = text,
        color = ColorSpec.DefaultColor,
        style = ThemeProvider.LocalTypography.current.body30,
    )
}
