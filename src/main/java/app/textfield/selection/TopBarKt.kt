/*
 * Composables that draw an animated top bar. AnimatedTopBar first writes mode, padding, background
 * flag and progress into every slot object, then lays the slots out in one of two ways: a plain
 * Row, or, on large screens with a non-Start alignment, TopBarSection with its custom measure
 * policy. In both paths TopBarTitleSlot crossfades the main middle into the secondary middle as
 * collapse progress goes from 0 to 1, and BottomDivider fades in with the same progress. A wide
 * middle can be moved out of the bar into its own row underneath.
 */
package app.textfield.selection

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.effects.TopBarAlignment
import app.compose.effects.TopBarBackground
import app.compose.effects.TopBarLeftSlot
import app.compose.effects.TopBarMiddle
import app.compose.effects.TopBarMode
import app.compose.effects.TopBarNavigation
import app.compose.effects.TopBarOverlay
import app.compose.effects.TopBarRightSlot
import app.compose.effects.TopBarSecondaryMiddle
import extras.TopBarCustomization
import locals.LocalAppColors
import locals.LocalLargeScreen
import theme.topBarDimens
import tokens.Spacing

/**
 * Top bar row with a custom layout: left slots, right slots and the middle are placed by [TopBarMeasurePolicy].
 */
@Composable
fun TopBarSection(
    modifier: Modifier,
    navigation: TopBarNavigation?,
    leftContent: TopBarLeftSlot?,
    rightContent: TopBarRightSlot?,
    middle: TopBarMiddle,
    secondaryMiddle: TopBarSecondaryMiddle?,
    progress: State<Float>,
    middleOffset: State<Float>,
    middleVisibility: Float,
    contentPadding: PaddingValues,
    spacing: Dp = topBarDimens().itemSpacing
) {
    // The policy is rebuilt only when the padding, the spacing or one of the three slot objects
    // changes. The middle and progress are not keys because the policy is never given them.
    val measurePolicy = remember(contentPadding, spacing, navigation, leftContent, rightContent) {
        TopBarMeasurePolicy(contentPadding, spacing, navigation, leftContent, rightContent)
    }
    // Three children are emitted in a fixed order: the navigation-and-left row, the right row,
    // then the title slot. TopBarMeasurePolicy receives them as measurables in that same order.
    Layout(
        content = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Navigation is passed a null modifier, while the left and right slots get test
                // tags.
                navigation?.Content(null)
                leftContent?.Content(
                    Modifier.padding(topBarDimens().leftContentPadding).testTag("topBarLeftContent")
                )
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                rightContent?.Content(Modifier.testTag("topBarRightContent"))
            }
            TopBarTitleSlot(
                middle,
                secondaryMiddle,
                progress,
                middleOffset,
                Modifier.clipToBounds(),
                middleVisibility
            )
        },
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}

@Composable
fun BoxScope.BottomDivider(progress: State<Float>) {
    // The alpha is read inside graphicsLayer, so a change in progress only redraws the layer. At
    // progress 0 the divider is invisible, and at 1 it is fully opaque.
    HorizontalSeparator(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomCenter)
            .padding(horizontal = Spacing.dividerInset)
            .graphicsLayer { alpha = progress.value }
    )
}

@Composable
fun TopBarTitleSlot(
    middle: TopBarMiddle,
    secondaryMiddle: TopBarSecondaryMiddle?,
    progress: State<Float>,
    middleOffset: State<Float>,
    modifier: Modifier,
    visibility: Float
) {
    Box(
        modifier = modifier.padding(topBarDimens().middlePadding),
        contentAlignment = Alignment.CenterStart
    ) {
        // At visibility 0 neither middle is composed. The Box still keeps its padding.
        if (visibility > 0f) {
            // The vertical offset and the alpha are read in the layer block, so scrolling updates
            // them without recomposing the slot.
            var middleModifier: Modifier = Modifier.graphicsLayer {
                alpha = visibility
                translationY = middleOffset.value
            }
            // This is true unless the middle is itself a TopBarSecondaryMiddle and no separate
            // secondary is given; in that one case the middle stays at the full visibility alpha.
            // Otherwise the nested layers multiply, giving visibility × (1 − progress). With
            // visibility 1 and progress 0.25, the main middle shows at 0.75.
            if (middle !is TopBarSecondaryMiddle || secondaryMiddle != null) {
                // The main middle fades out while the secondary one takes its place
                middleModifier = middleModifier.then(
                    Modifier.graphicsLayer { alpha = 1f - progress.value }
                )
            }
            middle.Content(middleModifier)
            if (middle !is TopBarSecondaryMiddle || secondaryMiddle != null) {
                if (secondaryMiddle != null) {
                    secondaryMiddle.Content(
                        Modifier.graphicsLayer {
                            // The secondary middle gets visibility × progress, so the two alphas
                            // always sum to visibility. With progress 0.25 the secondary shows at
                            // 0.25.
                            alpha = visibility * progress.value
                            translationY = middleOffset.value
                        }
                    )
                }
            }
        }
    }
}

/**
 * Forwards to AnimatedTopBar with no overlay, no customization, zero elevation and the default
 * Start alignment.
 */
@Composable
fun TopBarWithMiddle(
    middle: TopBarMiddle,
    modifier: Modifier,
    mode: TopBarMode,
    secondaryMiddle: TopBarSecondaryMiddle?,
    navigation: TopBarNavigation?,
    leftContent: TopBarLeftSlot?,
    rightContent: TopBarRightSlot?,
    placeWideMiddleBelow: Boolean,
    showDivider: Boolean,
    backgroundColor: Color,
    collapseProgress: State<Float>,
    background: TopBarBackground?,
    visibility: Float,
    middleOffset: State<Float>,
    bottomContent: (@Composable () -> Unit)?
) {
    AnimatedTopBar(
        middle = middle,
        mode = mode,
        secondaryMiddle = secondaryMiddle,
        navigation = navigation,
        leftContent = leftContent,
        rightContent = rightContent,
        overlay = null,
        bottomContent = bottomContent,
        placeWideMiddleBelow = placeWideMiddleBelow,
        showDivider = showDivider,
        backgroundColor = backgroundColor,
        collapseProgress = collapseProgress,
        background = background,
        visibility = visibility,
        middleOffset = middleOffset,
        customization = null,
        elevation = 0f,
        modifier = modifier
    )
}

@Composable
fun AnimatedTopBar(
    middle: TopBarMiddle,
    mode: TopBarMode,
    secondaryMiddle: TopBarSecondaryMiddle?,
    navigation: TopBarNavigation?,
    leftContent: TopBarLeftSlot?,
    rightContent: TopBarRightSlot?,
    overlay: TopBarOverlay?,
    bottomContent: (@Composable () -> Unit)?,
    placeWideMiddleBelow: Boolean,
    showDivider: Boolean,
    backgroundColor: Color,
    collapseProgress: State<Float>,
    background: TopBarBackground?,
    visibility: Float,
    middleOffset: State<Float>,
    customization: TopBarCustomization?,
    elevation: Float,
    modifier: Modifier,
    alignment: TopBarAlignment = TopBarAlignment.Start
) {
    // The animatable starts at the first visibility. Each new visibility relaunches the effect,
    // and animateTo cancels any animation still running. The slots below read the animated value
    // rather than the raw parameter.
    val visibilityAnimatable = remember { Animatable(visibility) }
    LaunchedEffect(visibility) {
        visibilityAnimatable.animateTo(visibility)
    }
    // Wrapping the state in derivedStateOf gives a new State object whenever the mode or the
    // collapse state instance changes. That lets the keyed remembers and bindProgress calls below
    // pick up the change.
    val progress = remember(mode, collapseProgress) {
        derivedStateOf { collapseProgress.value }
    }
    val surfaceLuminance = LocalAppColors.current.background().color.luminance()
    val dimens = topBarDimens()
    // The slots receive this as a State, so their padding follows progress without AnimatedTopBar
    // recomposing.
    val slotPadding = remember(dimens, mode, progress) {
        derivedStateOf { dimens.contentPadding(mode, progress.value) }
    }
    // This reads progress.value during composition, so the bar recomposes as progress moves. On
    // large screens progress is pinned at 0, which keeps the expanded padding.
    val contentPadding = dimens.contentPadding(
        mode,
        if (LocalLargeScreen.current) 0f else progress.value
    )

    // Share padding, mode and background state with every slot
    navigation?.padding = slotPadding
    leftContent?.padding = slotPadding
    rightContent?.padding = slotPadding
    // Style is reset to null on every composition, so a slot object reused across bars starts
    // without a style.
    navigation?.mode = mode
    navigation?.hasBackground = background != null
    navigation?.style = null
    leftContent?.mode = mode
    leftContent?.hasBackground = background != null
    leftContent?.style = null
    // The middles take the mode through applyMode rather than a plain field assignment.
    middle.applyMode(mode)
    middle.hasBackground = background != null
    middle.style = null
    secondaryMiddle?.applyMode(mode)
    secondaryMiddle?.hasBackground = background != null
    secondaryMiddle?.style = null
    rightContent?.mode = mode
    rightContent?.hasBackground = background != null
    rightContent?.style = null
    background?.mode = mode
    // The None middle is skipped, so no progress is bound to it.
    if (middle != TopBarMiddle.None) {
        middle.bindProgress(progress)
    }
    // The secondary needs both checks: null means no secondary, and None is a placeholder that
    // also gets no progress.
    if (secondaryMiddle != TopBarMiddle.None && secondaryMiddle != null) {
        secondaryMiddle.bindProgress(progress)
    }

    // A wide middle goes below only when the caller asks for it and the middle really is
    // TopBarMiddle.Wide.
    val wideMiddleBelow = placeWideMiddleBelow && middle is TopBarMiddle.Wide
    // True only on a large screen with no navigation, left or right slot and a None middle. In
    // that case the bar draws just the background, the divider and bottomContent.
    val backgroundOnly = LocalLargeScreen.current && navigation == null && leftContent == null &&
        middle == TopBarMiddle.None && rightContent == null

    // The background modifier comes first and drawBehind precedes the top padding, so the colour
    // also fills the topOffset area above the slots.
    Box(
        modifier = (background?.modifier() ?: Modifier)
            .drawBehind {
                // On a light surface (luminance above 0.5) the colour is always opaque; on a dark
                // one it fades in with progress. For example, luminance 0.1 with progress 0.4
                // draws at alpha 0.4.
                drawRect(
                    color = backgroundColor,
                    alpha = if (surfaceLuminance > 0.5f) 1f else progress.value
                )
            }
            .padding(top = background?.topOffset() ?: 0.dp)
            .then(modifier)
    ) {
        if (showDivider) {
            BottomDivider(progress)
        }
        Column {
            if (!backgroundOnly) {
                // The custom-measured TopBarSection is used only for large screens with Center or
                // other non-Start alignment. Every other case takes the Row below.
                if (LocalLargeScreen.current && alignment != TopBarAlignment.Start) {
                    // The left and right slots are wrapped with the current animated visibility
                    // before layout.
                    val animatedLeft = if (leftContent != null) {
                        AnimatedLeftSlot(leftContent, visibilityAnimatable.value)
                    } else {
                        null
                    }
                    val animatedRight = if (rightContent != null) {
                        AnimatedRightSlot(rightContent, visibilityAnimatable.value)
                    } else {
                        null
                    }
                    // When the wide middle moves below, None and a null secondary are passed here
                    // so the middle is not drawn twice.
                    TopBarSection(
                        modifier = Modifier
                            .fillMaxWidth()
                            .defaultMinSize(minHeight = topBarDimens().minHeight),
                        navigation = navigation,
                        leftContent = animatedLeft,
                        rightContent = animatedRight,
                        middle = if (wideMiddleBelow) TopBarMiddle.None else middle,
                        secondaryMiddle = if (wideMiddleBelow) null else secondaryMiddle,
                        progress = progress,
                        middleOffset = middleOffset,
                        middleVisibility = visibilityAnimatable.value,
                        contentPadding = contentPadding
                    )
                } else {
                    // In this path contentPadding is applied as Row padding, whereas TopBarSection
                    // hands it to its measure policy.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .defaultMinSize(minHeight = topBarDimens().minHeight)
                            .padding(contentPadding),
                        horizontalArrangement = Arrangement.spacedBy(topBarDimens().itemSpacing),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        navigation?.Content(null)
                        val animatedLeft = if (leftContent != null) {
                            AnimatedLeftSlot(leftContent, visibilityAnimatable.value)
                        } else {
                            null
                        }
                        animatedLeft?.Content(
                            Modifier.padding(topBarDimens().leftContentPadding).testTag("topBarLeftContent")
                        )
                        // weight(1f) gives the title slot all the width left between the left and
                        // right content.
                        var middleModifier: Modifier = Modifier.weight(1f)
                        // Even with a None middle, the slot keeps the wide-middle minimum height,
                        // reserving vertical room in the bar.
                        if (wideMiddleBelow) {
                            middleModifier = middleModifier.then(
                                Modifier.defaultMinSize(minHeight = topBarDimens().wideMiddleMinHeight)
                            )
                        }
                        TopBarTitleSlot(
                            if (wideMiddleBelow) TopBarMiddle.None else middle,
                            if (wideMiddleBelow) null else secondaryMiddle,
                            progress,
                            middleOffset,
                            middleModifier,
                            visibilityAnimatable.value
                        )
                        val animatedRight = if (rightContent != null) {
                            AnimatedRightSlot(rightContent, visibilityAnimatable.value)
                        } else {
                            null
                        }
                        animatedRight?.Content(Modifier.testTag("topBarRightContent"))
                    }
                }
            }
            // The real middle and its secondary are composed here, spanning the full width under
            // the bar.
            if (wideMiddleBelow) {
                // A wide middle gets its own row below the bar
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.wideMiddleInset),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TopBarTitleSlot(
                        middle,
                        secondaryMiddle,
                        progress,
                        middleOffset,
                        Modifier.weight(1f),
                        visibilityAnimatable.value
                    )
                }
            }
            // Caller-supplied content is placed last, below the bar and any wide middle row.
            bottomContent?.invoke()
        }
    }
}
