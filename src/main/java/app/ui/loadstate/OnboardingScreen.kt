/*
 * Builds the onboarding screen: a cropped full-size background image that fades to black, with a
 * bottom-centred column on top holding the logo, title, body text, a continue button and an
 * underlined hint that opens the terms of use. OnboardingScreen gets the dependency component from
 * the Context, builds an OnboardingViewModel through a custom factory and collects its state. It
 * then passes that state and the view model's callbacks down through OnboardingLayout to
 * OnboardingContent. The state's loading flag drives the button's spinner and also blocks repeated
 * accepts. A back press closes the app instead of popping the screen.
 */
package app.ui.loadstate

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import featureprovider.ScopedFeatureProvider
import app.di.ScopedFeature
import app.di.resolveFeature
import app.onboarding.OnboardingComponent
import app.theme.LocalTypography
import app.ui.button2.ColoredButton
import ru.vk.store.louis.tv.quarantine.button.ColoredButtonType
import app.ui.modifier.tvClickable
import app.ui.text.AppAnnotatedText
import app.ui.text.AppText
import app.ui.text.AppTextAlign
import app.ui.text.AppTextColor
import ru.vk.store.tv.R

@Composable
internal fun OnboardingBackground(modifier: Modifier) {
    // Children of a Box draw in order, so the Column below covers the image.
    Box(modifier) {
        Image(
            painterResource(R.drawable.onboarding_tv_background),
            null,
            Modifier.fillMaxWidth().background(Color.Black, RectangleShape),
            contentScale = ContentScale.Crop,
        )
        // Gradient over the upper part of the image, solid fill below it
        Column {
            // fillMaxHeight(0.6f) takes 60% of the height it is offered, for example 648 px of
            // 1080 px, and runs from transparent at the top to black at the bottom. The next Box
            // fills the space below with solid black.
            Box(
                Modifier
                    .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black)))
                    .fillMaxWidth()
                    .fillMaxHeight(0.6f)
            )
            Box(Modifier.background(Color.Black, RectangleShape).fillMaxSize())
        }
    }
}

@Composable
internal fun OnboardingContent(
    state: OnboardingState,
    onAccept: () -> Unit,
    onOpenTerms: () -> Unit,
    modifier: Modifier = Modifier
) {
    val typography = LocalTypography.current

    // IntrinsicSize.Min makes the column only as wide as its children's minimum intrinsic widths,
    // so the long texts wrap to that width instead of spanning the screen.
    Column(
        modifier = modifier.width(IntrinsicSize.Min),
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
    ) {
        Image(painterResource(R.drawable.ic_rustore_logo), null)

        Spacer(Modifier.height(32.dp))

        AppText(
            text = stringResource(R.string.onboarding_tv_title),
            align = AppTextAlign.Center,
            style = typography.special10,
        )
        Spacer(Modifier.height(8.dp))
        AppText(
            text = stringResource(R.string.onboarding_tv_text),
            align = AppTextAlign.Center,
            style = typography.body20,
        )

        Spacer(Modifier.height(32.dp))
        // Presses are ignored while state.loading is true. setOnboardingAccepted sets loading
        // before it starts its work, so repeated presses do not start a second accept.
        ColoredButton(
            text = stringResource(R.string.onboardint_tv_continue_button),
            onClick = { if (!state.loading) onAccept() },
            isLoading = state.loading,
            buttonType = ColoredButtonType.PRIMARY
        )
        Spacer(Modifier.height(8.dp))
        OnboardingHint(onOpenTerms)
    }
}

@Composable
internal fun OnboardingHint(
    onOpenTerms: () -> Unit,
    modifier: Modifier = Modifier
) {

    val hint = stringResource(R.string.onboarding_tv_hint)
    val hintLink = stringResource(R.string.onboarding_tv_hint_link)

    // Only the link part gets the underline span, but the modifier at the AppAnnotatedText call
    // makes the whole text clickable.
    val text = buildAnnotatedString {
        append(hint)
        append(" ")
        withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
            append(hintLink)
        }
    }

    // tvClickable comes before padding, so the 8 dp vertical padding lies inside the clickable
    // area.
    AppAnnotatedText(
        text = text,
        modifier = modifier.tvClickable(onClick = onOpenTerms).padding(vertical = 8.dp),
        color = AppTextColor.Secondary,
        align = AppTextAlign.Center,
        style = LocalTypography.current.caption,
    )
}

@Composable
internal fun OnboardingLayout(
    state: OnboardingState,
    onAccept: () -> Unit,
    onOpenTerms: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        OnboardingBackground(Modifier.fillMaxSize())
        // BottomCenter alignment with 40 dp of bottom padding places the content over the lower
        // part of the background, which OnboardingBackground fills with black.
        OnboardingContent(
            state = state,
            onAccept = onAccept,
            onOpenTerms = onOpenTerms,
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 40.dp),
        )
    }
}

@Composable
fun OnboardingScreen(
) {
    val context = LocalContext.current
    // The Context must implement ScopedFeatureProvider. Otherwise checkNotNull throws IllegalStateException
    // with this message.
    val appComponent = checkNotNull(context as? ScopedFeatureProvider) {
        "Activity must implement ScopedFeatureProvider to use manualViewModel(). Got: ${context::class.simpleName}"
    }
    val dependenciesClass = OnboardingComponent::class
    // Keyed on the class, remember keeps one resolved feature across recompositions, so
    // resolveFeature does not run again on each recomposition.
    val feature: ScopedFeature = remember(dependenciesClass) {
        resolveFeature(dependenciesClass, appComponent)
    }
    // The factory is used only when the ViewModel owner has no OnboardingViewModel yet. Later
    // calls return the stored instance, so the captured feature only matters at first creation.
    val viewModel: OnboardingViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Unchecked cast: resolveFeature must return an OnboardingComponent for this
                // class key, or this throws ClassCastException.
                val dependencies = feature as OnboardingComponent
                // The arguments follow the constructor order: repository, terms opener, router,
                // analytics and the Boolean ResultMapper that init starts and
                // setOnboardingAccepted awaits.
                return OnboardingViewModel(
                    dependencies.feature.delegate,
                    dependencies.router.termsOpener,
                    dependencies.sendNavigator,
                    dependencies.analytics,
                    dependencies.presenterFactory.shouldShowBririLinUseCase(),
                ) as T
            }
        }
    )
    // Each new OnboardingState triggers a recomposition, for example when loading turns true after
    // an accept.
    val state by viewModel.state.collectAsState()

    // With a Unit key, this runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.analytics.screenTracker.setScreenName("onboarding")
    }
    // closeApp reports an event and dispatches CloseApp on the root navigator.
    BackHandler(onBack = viewModel::closeApp)

    OnboardingLayout(
        state,
        onAccept = viewModel::setOnboardingAccepted,
        onOpenTerms = viewModel::openTermsOfUse,
        modifier = Modifier.fillMaxSize(),
    )
}
