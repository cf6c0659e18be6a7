/*
 * Builds a text button in Compose. clickableButton packs its arguments into state, spec and
 * interaction objects and hands them to buttonLayout. buttonLayout resolves colors, border, an
 * optional photon drawing config, a remembered transition state and a plain background, then
 * passes the result to buttonContent. buttonContent turns that resolution into modifiers and
 * places the surface in one of two layouts, with buttonWithText drawing the label inside it. The
 * interaction source is shared across these steps: its press state drives the press animation and
 * the elevation. The remembered PhotonTransitionState keeps the drawn config across
 * recompositions, so a style change can continue from the config currently on screen.
 */
package app.textfield.selection

import android.os.SystemClock
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.effect.InnerShadow
import app.effect.PhotonConfig
import app.effect.PhotonLayerHolder
import app.effect.ShadowStyle
import app.effect.photonLayer
import app.textfield.selection.ButtonBackground
import app.photon.GlowSpec
import app.photon.NeutralGlowSpec
import app.photon.IxleNixColors
import app.photon.PhotonGlowColor
import app.photon.PhotonTransitionState
import app.textfield.selection.StyledVkButtonVisuals
import app.photon.lerpPhotonConfig
import app.photon.photonCornerRadius
import app.photon.photonShadow
import app.photon.supportsPhoton
import app.ixlenix.IxleNixMotion
import app.ixlenix.ixleNixTransition
import app.ixlenix.ixleNixWidth
import ui.ButtonAppearance
import ui.ButtonColors
import app.ui.compose.ButtonMotion
import ui.ButtonSize
import ui.ButtonStyle
import ui.ButtonTrigger
import ui.SelectionOption
import app.ui.compose.StaticButtonColors
import app.ui.compose.ToggleButtonColors
import app.ui.theme.LocalPhotonEnabled
import app.ui.theme.LocalVkColors
import app.ui.theme.vkRipple
import app.ui.theme2.buttonTheme
import app.ui.tokens.VkSpacing

/**
 * Row with the button label; the label state is updated inside a mutable snapshot so all
 * of its properties change together.
 */
@Composable
fun buttonWithText(
    style: ButtonStyle,
    appearance: ButtonAppearance,
    colors: ButtonColors,
    enabled: Boolean,
    option: SelectionOption,
    text: String?,
    trigger: ButtonTrigger?,
    loading: Boolean,
) {
    // The label is the only child of this Row, centered with buttonGap spacing between children.
    Row(
        horizontalArrangement = Arrangement.spacedBy(VkSpacing.buttonGap, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Null or empty text emits no label, which leaves the Row empty.
        if (!text.isNullOrEmpty()) {
            val annotated = AnnotatedString(text)
            // This remember has no key, so the visuals object is built from the first text and
            // then reused; the assignments below keep it in step with later arguments.
            val colorPicker = remember { StyledVkButtonVisuals(annotated) }
            colorPicker.text.value = annotated
            // Icon and trailing slots are cleared on every composition, so the visuals show text
            // only.
            colorPicker.icon.value = null
            colorPicker.trailing.value = null
            // The size is fixed to Medium whatever the style or appearance.
            val effectiveSize = ButtonSize.Medium
            // Text, icon and trailing are written outside this snapshot; only size, style,
            // appearance and visibility are applied as one group.
            Snapshot.withMutableSnapshot {
                colorPicker.size.value = effectiveSize
                colorPicker.style.value = style
                colorPicker.appearance.value = appearance
                // The visible flag follows the enabled argument. clickableButton passes
                // its enabled flag here.
                colorPicker.visible.value = enabled
            }
            // Colors are not stored in the visuals; they are passed to render on each composition.
            colorPicker.render(colors)
        }
    }
}

/**
 * Resolves the photon drawing config, transition state and background of a button and
 * lays out its content.
 */
@Composable
fun buttonLayout(
    state: StyledVkButtonState,
    spec: ButtonLayoutSpec,
    interaction: StyledVkButtonInteraction,
    modifier: Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // Size is a fixed Medium, so each when(size) below takes its Medium branch.
    val size = ButtonSize.Medium
    val interactionSource = state.interactionSource
    val appearance = spec.appearance
    val style = spec.style
    // Pressed state is read here for the press animation and again just before buttonContent for
    // the press effect in the graphics layer.
    val isPressed = interactionSource.collectIsPressedAsState()
    val pressed = isPressed.value
    val enabled = state.enabled
    // Unlike supportsPhoton, this also requires Primary or Secondary style; it decides only
    // whether a transition state is created.
    val photonActive = LocalPhotonEnabled.current &&
        (style == ButtonStyle.Primary || style == ButtonStyle.Secondary)
    val photonEnabled = LocalPhotonEnabled.current
    val compact = spec.compact
    val colors = spec.colors
    // Disabled photon buttons keep their enabled colors and are dimmed instead
    val overlay = if (appearance != ButtonAppearance.Overlay && supportsPhoton(photonEnabled, style, appearance)) {
        val staticColors = colors is StaticButtonColors
        val dimContainer = staticColors || (colors is ToggleButtonColors && colors.dimContainerWhenDisabled)
        val dimContent = staticColors || (colors is ToggleButtonColors && colors.dimContentWhenDisabled)
        val overlayColor = LocalVkColors.current.overlayColors().container
        // For a disabled button with StaticButtonColors, both alphas are 0.52 and both enabled
        // flags are true, so enabled colors are drawn and then dimmed. With ToggleButtonColors,
        // each flag decides its own side. With any other colors, the alphas stay 1 and the flags
        // are false, so disabled colors are used undimmed.
        ButtonOverlay(
            overlayColor,
            if (!enabled && dimContainer) 0.52f else 1f,
            if (!enabled && dimContent) 0.52f else 1f,
            enabled || dimContainer,
            enabled || dimContent,
        )
    } else {
        null
    }
    // With an overlay, its containerEnabled replaces enabled for every color lookup below, the
    // border and the transition state.
    val colorsEnabled = overlay?.containerEnabled ?: enabled
    val containerColor = colors.containerColor(colorsEnabled)
    // Theme default and Secondary container colors are used only to detect custom accent colors
    // and as the transition's secondary color.
    val defaultContainerColor = buttonTheme().colors(style, appearance).containerColor(colorsEnabled)
    val secondaryContainerColor = buttonTheme().colors(ButtonStyle.Secondary, appearance).containerColor(colorsEnabled)
    var border = buttonTheme().border(style, appearance, colorsEnabled)
    val isPhotonColors = colors is IxleNixColors
    var photonColors = colors as? IxleNixColors
    // With photon off, photonColors is null, so the border is never recolored.
    if (!LocalPhotonEnabled.current) {
        photonColors = null
    }
    // Only the brush is replaced; the theme's border width is kept.
    if (border != null && photonColors != null) {
        border = BorderStroke(border.width, SolidColor(photonColors.borderColor().value))
    }
    val containerColorValue = containerColor.value
    val photonEnabledForConfig = LocalPhotonEnabled.current
    val isDark = LocalVkColors.current.isDark
    // A border drawn with a non-solid brush gives a null color, and a Secondary button then gets
    // no shadow.
    val borderColor = (border?.brush as? SolidColor)?.value
    val borderWidth = border?.width?.value
    // Worked example: a disabled button without an overlay gets intensity 0.64, so a shadow
    // strength of 0.8 × intensity becomes 0.512.
    val intensity = if (overlay?.containerEnabled ?: enabled) 1f else 0.64f
    val glowEnabled = interaction.glowEnabled
    // No config means no photon drawing; buttonLayout then falls back to the theme background.
    val config: PhotonConfig? = if (!supportsPhoton(photonEnabledForConfig, style, appearance)) {
        null
    } else if (style == ButtonStyle.Primary && appearance != ButtonAppearance.Neutral &&
        appearance != ButtonAppearance.Overlay
    ) {
        // Glow adds a shadow and a two-layer inner shadow. Without glow, only tints and corner
        // radius are set.
        var accentConfig = if (glowEnabled) {
            val shadow = photonShadow(0.8f * intensity, null)
            val glow = when (size) {
                ButtonSize.Small -> GlowSpec(0.75f, 16f, 13f)
                ButtonSize.Medium -> GlowSpec(0.9f, 28f, 16f)
                ButtonSize.Large -> GlowSpec(1f, 28f, 20f)
            }
            // The highlight alpha scales glow.alpha by intensity, so a disabled button keeps 64%
            // of the enabled highlight.
            val highlightAlpha = glow.alpha * intensity
            PhotonConfig(
                mode = PhotonConfig.Mode.Default,
                startTint = PhotonConfig.Tint.Solid(containerColorValue),
                endTint = PhotonConfig.Tint.Solid(containerColorValue),
                cornerRadius = photonCornerRadius(size),
                shadow = shadow,
                innerShadow = InnerShadow(
                    listOf(
                        InnerShadow.Layer(0f, 4f, Color.White.copy(alpha = highlightAlpha), containerColorValue),
                        InnerShadow.Layer(-2f, glow.blur, Color.White.copy(alpha = highlightAlpha), containerColorValue),
                    ),
                    InnerShadow.Glow(containerColorValue, glow.glowRadius),
                ),
            )
        } else {
            // This config has no shadow, so the highlight check below leaves it unchanged.
            PhotonConfig(
                mode = PhotonConfig.Mode.Default,
                startTint = PhotonConfig.Tint.Solid(containerColorValue),
                endTint = PhotonConfig.Tint.Solid(containerColorValue),
                cornerRadius = photonCornerRadius(size),
            )
        }
        // A config that carries a shadow has its highlight cleared; the same rule is applied to
        // the other branch below.
        if (accentConfig.shadow != null) {
            accentConfig = accentConfig.copy(highlight = null)
        }
        accentConfig
    } else {
        // Branch order matters. Secondary is tested first, so a Secondary button with Overlay
        // appearance takes the border-based shadow rather than photonShadow.
        val shadow = if (style == ButtonStyle.Secondary) {
            // The shadow copies the solid border's width and color. Without a solid border there
            // is no shadow.
            if (borderColor != null) PhotonConfig.Shadow(borderWidth ?: 1f, borderColor, null) else null
        } else if (style == ButtonStyle.Primary && appearance != ButtonAppearance.Neutral &&
            appearance != ButtonAppearance.Overlay
        ) {
            photonShadow(intensity * 0.8f, null)
        } else if (appearance == ButtonAppearance.Overlay) {
            photonShadow(intensity * 0.8f, null)
        } else if (style == ButtonStyle.Primary && appearance == ButtonAppearance.Neutral && !isDark) {
            // A light-theme Neutral Primary button gets full shadow strength plus a second value
            // of 0.16 × intensity, which is 0.1024 when disabled.
            photonShadow(intensity * 1f, 0.16f * intensity)
        } else {
            // All remaining cases use 0.4 × intensity, which is 0.4 when enabled and 0.256 when
            // disabled.
            photonShadow(0.4f * intensity, null)
        }
        var styledConfig = if (style == ButtonStyle.Primary && appearance == ButtonAppearance.Neutral && isDark) {
            // requireNotNull throws IllegalArgumentException if photonShadow returned null.
            requireNotNull(shadow)
            // Top and bottom highlight alphas are scaled by intensity. The glow uses
            // PhotonGlowColor at 0.7 × intensity, for example 0.448 when disabled.
            val glow = when (size) {
                ButtonSize.Small -> NeutralGlowSpec(0.8f, 0.6f, 20f, 16f)
                ButtonSize.Medium -> NeutralGlowSpec(0.9f, 0.7f, 20f, 18f)
                ButtonSize.Large -> NeutralGlowSpec(0.9f, 0.7f, 28f, 24f)
            }
            PhotonConfig(
                mode = PhotonConfig.Mode.Default,
                startTint = PhotonConfig.Tint.Solid(containerColorValue),
                endTint = PhotonConfig.Tint.Solid(containerColorValue),
                cornerRadius = photonCornerRadius(size),
                shadow = shadow,
                innerShadow = InnerShadow(
                    listOf(
                        InnerShadow.Layer(0f, 4f, Color.White.copy(alpha = glow.topAlpha * intensity), containerColorValue),
                        InnerShadow.Layer(-2f, glow.blur, Color.White.copy(alpha = glow.bottomAlpha * intensity), containerColorValue),
                    ),
                    InnerShadow.Glow(PhotonGlowColor.copy(alpha = intensity * 0.7f), glow.glowRadius),
                ),
            )
        } else if (style == ButtonStyle.Primary && appearance == ButtonAppearance.Neutral) {
            requireNotNull(shadow)
            // Filled mode: the end tint is the container color composited over opaque black, so
            // the result is opaque even when the container is translucent.
            PhotonConfig(
                mode = PhotonConfig.Mode.Filled,
                startTint = PhotonConfig.Tint.Solid(containerColorValue),
                endTint = PhotonConfig.Tint.Solid(containerColorValue.compositeOver(Color.Black)),
                cornerRadius = photonCornerRadius(size),
                shadow = shadow,
                fill = PhotonConfig.Fill(Color.White.copy(alpha = intensity)),
            )
        } else if (style == ButtonStyle.Primary) {
            // Primary buttons that reach this branch have their fill alpha scaled by intensity, as
            // with the Neutral fill above.
            PhotonConfig(
                mode = PhotonConfig.Mode.Filled,
                startTint = PhotonConfig.Tint.Solid(containerColorValue),
                endTint = PhotonConfig.Tint.Solid(containerColorValue),
                cornerRadius = photonCornerRadius(size),
                shadow = shadow,
                fill = PhotonConfig.Fill(Color.White.copy(alpha = intensity)),
            )
        } else {
            // Remaining styles draw in Overlay mode when appearance is Overlay and in Default mode
            // otherwise.
            PhotonConfig(
                mode = if (appearance == ButtonAppearance.Overlay) PhotonConfig.Mode.Overlay else PhotonConfig.Mode.Default,
                startTint = PhotonConfig.Tint.Solid(containerColorValue),
                endTint = PhotonConfig.Tint.Solid(containerColorValue),
                cornerRadius = photonCornerRadius(size),
                shadow = shadow,
            )
        }
        if (styledConfig.shadow != null) {
            styledConfig = styledConfig.copy(highlight = null)
        }
        styledConfig
    }
    // When an overlay exists and the button is disabled, the mode falls back to Default. A dimmed
    // disabled light-theme Neutral Primary button, for example, is drawn in Default mode instead
    // of Filled.
    val photonConfig = when {
        config == null -> null
        overlay == null -> config
        else -> config.copy(mode = if (enabled) config.mode else PhotonConfig.Mode.Default)
    }
    // A transition needs both photonActive, meaning Primary or Secondary style, and a non-null
    // config.
    val transition = if (photonActive && photonConfig != null) {
        val secondaryColor = secondaryContainerColor.value
        val currentContainerColor = containerColor.value
        // Custom colors, meaning IxleNixColors or a container color different from the theme
        // default, animate with the Accent appearance.
        val accentTransition = isPhotonColors || containerColor.value != defaultContainerColor.value
        val motion = interaction.motion
        val motionAppearance = if (accentTransition) ButtonAppearance.Accent else appearance
        val pressedAndEnabled = pressed && enabled
        // Built with the first style and appearance. SideEffect then pushes the current values
        // after every successful composition.
        val motionState = remember { IxleNixMotion(style, motionAppearance) }
        SideEffect { motionState.update(size, motionAppearance, style, false) }
        // Keyed on the pressed-and-enabled flag, so each change cancels the running press
        // animation and starts one toward the new value.
        LaunchedEffect(pressedAndEnabled) { motionState.animatePress(pressedAndEnabled, motion) }
        // The motionState key never changes, so run starts once and is cancelled when the button
        // leaves composition.
        LaunchedEffect(motionState) { motionState.run() }
        val graphicsLayer = rememberGraphicsLayer()
        // The holder is rebuilt only if a different graphics layer instance is remembered.
        val layerHolder = remember(graphicsLayer) { PhotonLayerHolder(graphicsLayer) }
        // The constructor arguments are used only on first composition; the assignments after the
        // style check refresh them afterward.
        val transitionState = remember {
            PhotonTransitionState(
                motionState,
                layerHolder,
                photonConfig,
                style,
                secondaryColor,
                currentContainerColor,
                colorsEnabled,
                motion,
            )
        }
        val currentMotion = transitionState.motionState
        // When the style changes, the new transition starts from the config drawn at the current
        // progress, so the button does not jump back to the old start. The incremented count is
        // passed as the key to ixleNixTransition in buttonContent.
        if (transitionState.style != style) {
            // Start the new transition from the config that is currently drawn
            transitionState.startConfig = lerpPhotonConfig(
                transitionState.startConfig,
                transitionState.config,
                currentMotion.progress,
                transitionState.secondaryColor,
                transitionState.enabled,
            )
            transitionState.transitionCount++
            transitionState.transitioning = true
            // Duration and start time are recorded at the moment of the style change. uptimeMillis
            // is monotonic and does not move with wall-clock changes.
            transitionState.transitionDuration = currentMotion.duration
            transitionState.transitionStartMillis = SystemClock.uptimeMillis()
            // The new style is stored last, so this block runs once for each change.
            transitionState.style = style
        }
        // The new target is written after the style check, so the lerp above still blends toward
        // the previous target.
        transitionState.config = photonConfig
        transitionState.secondaryColor = secondaryColor
        transitionState.containerColor = currentContainerColor
        transitionState.enabled = colorsEnabled
        transitionState.motion = motion
        transitionState
    } else {
        null
    }
    // A theme background is used only when there is no photon config, and the theme may return
    // none.
    val background = if (photonConfig == null) {
        val shape = spec.shape
        val color = containerColor.value
        val drawing = buttonTheme().background(style, appearance, shape, color, enabled)
        if (drawing == null) {
            null
        } else {
            // The holder is remembered without a key, and its drawing value is overwritten on each
            // composition so drawBehind always reads the latest drawing.
            val holder = remember { ButtonBackground(drawing) }
            holder.drawing.value = drawing
            holder
        }
    } else {
        null
    }
    val surfaceTone = buttonTheme().surfaceTone(appearance, style)
    // The overlay is forwarded only when a photon config exists, so buttons with a theme
    // background always use the single-surface layout in buttonContent.
    val resolution = StyledVkButtonResolution(
        surfaceTone,
        background,
        photonConfig,
        transition,
        if (photonConfig != null) overlay else null,
    )
    val contentConfig = ButtonContentConfig(border, size, photonActive, resolution)
    val minHeight = buttonTheme().minHeight(size)
    // A ripple indication is used only with photon off and for styles other than Link; otherwise
    // the indication is null.
    val clickConfig = ButtonClickConfig(
        state.onClick,
        state.enabled,
        interactionSource,
        if (!LocalPhotonEnabled.current && style != ButtonStyle.Link) vkRipple() else null,
    )
    val textStyle = buttonTheme().textStyle()
    // Primary buttons get zero elevation in every state. For other styles elevation is null, and
    // buttonContent then uses 0.dp.
    val elevation = when (style) {
        ButtonStyle.Primary -> ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            disabledElevation = 0.dp,
            hoveredElevation = 0.dp,
            focusedElevation = 0.dp,
        )
        else -> null
    }
    val buttonStyle = ButtonStyleConfig(
        border,
        textStyle,
        elevation,
        spec.shape,
        spec.colors,
        spec.contentPadding,
        buttonTheme().minHeight(size),
        spec.compact,
    )
    val pressedForLayer = isPressed.value
    // Compact buttons get a minimum height of 0.dp instead of the theme's minimum height.
    val minHeightConstraint: Dp? = if (compact) null else minHeight
    buttonContent(
        clickConfig = clickConfig,
        style = buttonStyle,
        resolution = resolution,
        modifier = modifier
            .defaultMinSize(minWidth = 0.dp, minHeight = minHeightConstraint ?: 0.dp)
            .graphicsLayer { applyPressEffect(pressedForLayer, spec) },
        content = { buttonDecoration(contentConfig, state, content) },
    )
}

/**
 * Clickable text button; outside of photon mode its measured width is tracked.
 */
@Composable
fun clickableButton(
    onClick: () -> Unit,
    style: ButtonStyle,
    appearance: ButtonAppearance,
    modifier: Modifier,
    colors: ButtonColors = buttonTheme().colors(style, appearance),
    shape: Shape = buttonTheme().shape(),
    text: String,
    enabled: Boolean,
    glowEnabled: Boolean = true,
    motion: ButtonMotion = ButtonMotion.OnClick,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    trigger: ButtonTrigger = ButtonTrigger.None,
    option: SelectionOption = SelectionOption.Default,
) {
    val density = LocalDensity.current
    // Both values start empty, and the LaunchedEffect below clears them again once, when the
    // button enters composition, because its key is a constant.
    val measuredWidth = remember { mutableStateOf<Dp?>(null) }
    val widthLocked = remember { mutableStateOf(false) }
    LaunchedEffect(false) {
        measuredWidth.value = null
        widthLocked.value = false
    }
    // Same rule as in buttonLayout: photon drawing must be on and the style must be Primary or
    // Secondary.
    val photonActive = LocalPhotonEnabled.current &&
        (style == ButtonStyle.Primary || style == ButtonStyle.Secondary)
    val result = StyledVkButtonState(onClick, enabled, interactionSource)
    val theme = buttonTheme()
    val contentPadding = theme.contentPadding(style)
    // The compact flag is false, so this button always keeps the theme's minimum height.
    val spec = ButtonLayoutSpec(style, appearance, colors, shape, contentPadding.value, false)
    val interaction = StyledVkButtonInteraction(glowEnabled, motion)
    var sizeModifier: Modifier = Modifier
    // Width is tracked only outside photon mode, because photon buttons size themselves through
    // ixleNixWidth.
    if (!photonActive) {
        // On each placement while the width is unlocked, the pixel width is converted to dp with
        // the current density. width(Dp.Unspecified) adds no width constraint.
        sizeModifier = Modifier
            .onGloballyPositioned { coordinates ->
                if (!widthLocked.value) {
                    measuredWidth.value = with(density) { coordinates.size.width.toDp() }
                }
            }
            .width(Dp.Unspecified)
    }
    // The caller's modifier comes before the width tracking.
    buttonLayout(
        state = result,
        spec = spec,
        interaction = interaction,
        modifier = modifier.then(sizeModifier),
        content = {
            buttonWithText(
                style = style,
                appearance = appearance,
                colors = colors,
                enabled = enabled,
                option = option,
                text = text,
                trigger = trigger,
                loading = false,
            )
        },
    )
}

/**
 * Provides the content color and alpha for the button content.
 */
@Composable
fun provideContentStyle(
    style: ButtonStyleConfig,
    layers: ButtonLayers,
    contentColor: Color,
    content: @Composable RowScope.() -> Unit,
) {
    // The color's alpha goes to LocalContentAlpha and the color itself is made opaque; a content
    // color at alpha 0.6 gives content alpha 0.6 and an opaque color.
    CompositionLocalProvider(
        LocalContentAlpha provides contentColor.alpha,
        LocalContentColor provides contentColor.copy(alpha = 1f),
    ) {
        // Padding is applied last, inside the transition and width modifiers, so those measure the
        // padded row.
        Row(
            modifier = layers.baseModifier
                .then(layers.transitionModifier)
                .then(layers.widthModifier)
                .padding(style.contentPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }
}

/**
 * Button content: resolves colors and background drawing, then places the surface either
 * over a separately drawn photon layer (overlay) or directly.
 */
@Composable
fun buttonContent(
    clickConfig: ButtonClickConfig,
    style: ButtonStyleConfig,
    resolution: StyledVkButtonResolution,
    modifier: Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    val enabled = clickConfig.enabled
    val colors = style.colors
    val overlay = resolution.overlay
    // Colors are resolved with the overlay's enabled flags, as buttonLayout does, so a dimmed
    // disabled button shows enabled colors.
    val contentColor = colors.contentColor(overlay?.contentEnabled ?: enabled)
    val containerColor = colors.containerColor(overlay?.containerEnabled ?: enabled)
    val containerColorValue = containerColor.value
    val photonConfig = resolution.photonConfig
    val transition = resolution.transition
    val background = resolution.background
    // When the button draws its own background, the surface becomes transparent and borderless, so
    // the container and border are not drawn twice.
    val drawsOwnBackground = photonConfig != null || background != null
    val motionModifiers = if (transition == null) {
        ButtonMotionModifiers(Modifier, Modifier)
    } else {
        val motionState = transition.motionState
        val transitionCount = transition.transitionCount
        // ixleNixTransition gets transitionCount in two places, so each style change gives it new
        // values.
        ButtonMotionModifiers(
            ixleNixTransition(motionState, transitionCount, transitionCount),
            ixleNixWidth(motionState),
        )
    }
    val shape = style.shape
    // The lambda reads containerAlpha each time it is called instead of copying the value once.
    val overlayAlpha: (() -> Float)? = if (overlay != null) {
        { overlay.containerAlpha }
    } else {
        null
    }
    val backgroundModifier = if (photonConfig != null) {
        // These bound references let photonLayer read the transition's current config and blur
        // radius at draw time; without a transition they are null.
        val configProvider = transition?.let { it::configForDrawing }
        val shadowStyle = ShadowStyle(0)
        val blurRadius = transition?.let { it::containerOutputBlurRadiusDp }
        val overlayColor = overlay?.color
        // composed builds a separate photonLayer for each element this modifier is applied to.
        val photonModifier = Modifier.composed {
            photonLayer(
                photonConfig,
                false,
                shadowStyle,
                configProvider,
                blurRadius,
                shape,
                null,
                true,
                0.dp,
                0.dp,
                overlayColor,
                overlayAlpha,
            )
        }
        val outlineModifier = if (transition != null) {
            // The transition's outline is drawn behind the content through drawBehind.
            Modifier.drawBehind { transition.drawOutline(this, shape) }
        } else {
            Modifier
        }
        photonModifier.then(outlineModifier)
    } else if (background != null) {
        // buttonLayout builds this background as a ButtonBackground; any other type would throw
        // ClassCastException here.
        val buttonBackground = background as ButtonBackground
        Modifier.drawBehind { buttonBackground.draw(this) }
    } else {
        Modifier
    }
    val surfaceColor = if (drawsOwnBackground) Color.Transparent else containerColorValue
    val border = if (drawsOwnBackground) null else style.border
    val layers = ButtonLayers(
        Modifier,
        backgroundModifier,
        motionModifiers.transitionModifier,
        motionModifiers.widthModifier,
        surfaceColor,
        border,
    )
    // The transition is told about the click before the caller's onClick runs.
    val onClick: () -> Unit = {
        resolution.transition?.onClick()
        clickConfig.onClick()
    }
    // The elevation comes from the style's elevation for the enabled state and interaction source;
    // a null elevation gives 0.dp.
    val elevationState = style.elevation?.elevation(enabled, clickConfig.interactionSource)
    val elevation = elevationState?.value ?: 0.dp
    val surfaceParams = ButtonSurfaceParams(onClick, clickConfig, style.shape, containerColor.value, elevation)
    val surfaceContent: @Composable () -> Unit = {
        provideContentStyle(style, layers, contentColor.value, content)
    }
    // With an overlay, the background is drawn in a sibling box so it is not faded with the
    // surface; otherwise one surface carries everything.
    if (overlay == null) {
        buttonLabel(surfaceParams, layers, modifier, surfaceContent)
    } else {
        buttonTextContent(surfaceParams, layers, overlay, modifier, surfaceContent)
    }
}

/**
 * Transparent surface above a separately drawn background, dimmed by the overlay alpha.
 */
@Composable
fun buttonTextContent(
    params: ButtonSurfaceParams,
    layers: ButtonLayers,
    overlay: ButtonOverlay,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    // The outer box carries the caller's modifier and the button role. propagateMinConstraints
    // passes its minimum size to both children.
    Box(
        modifier = modifier.semantics(mergeDescendants = false) { role = Role.Button },
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = true,
    ) {
        // Background layer sized to the parent. It sits outside the faded surface, so the overlay
        // alpha does not dim it.
        Box(Modifier.matchParentSize().then(layers.backgroundModifier))
        val clickConfig = params.clickConfig
        // The surface is transparent and faded by the overlay's container alpha in its own
        // graphics layer, so the content and indication fade with it.
        ClickableSurface(
            onClick = params.onClick,
            modifier = Modifier.graphicsLayer { alpha = overlay.containerAlpha },
            enabled = clickConfig.enabled,
            shape = params.shape,
            color = Color.Transparent,
            baseColor = params.containerColor,
            border = null,
            elevation = params.elevation,
            interactionSource = clickConfig.interactionSource,
            indication = clickConfig.indication,
            content = content,
        )
    }
}

/**
 * Single-surface layout: the background modifier, surface color and border all come from layers.
 * When the background is drawn by a modifier, color and border are transparent and null.
 */
@Composable
fun buttonLabel(
    params: ButtonSurfaceParams,
    layers: ButtonLayers,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    val clickConfig = params.clickConfig
    ClickableSurface(
        onClick = params.onClick,
        modifier = modifier
            .semantics(mergeDescendants = false) { role = Role.Button }
            .then(layers.backgroundModifier),
        enabled = clickConfig.enabled,
        shape = params.shape,
        color = layers.surfaceColor,
        baseColor = params.containerColor,
        border = layers.border,
        elevation = params.elevation,
        interactionSource = clickConfig.interactionSource,
        indication = clickConfig.indication,
        content = content,
    )
}
