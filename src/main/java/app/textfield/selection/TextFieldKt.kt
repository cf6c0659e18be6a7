/*
 * Builds a single-line search text field on BasicTextField, choosing colors, height, padding, hint
 * color and focus styling from whether the UI runs on TV and from the overlay mode. TextField
 * resolves these styles and passes the overlay mode to the clear button and the optional actions.
 * It then packs the visible state into a remembered TextFieldDecoration. BasicTextField calls
 * DecoratedTextField as its decoration box, which lays out the animated search icon, the inner
 * field with a hint when it is empty, and a trailing row that ends with Placeholder. A focus
 * request runs after composition whenever requestFocus becomes true.
 */
package app.textfield.selection

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.focus.FocusIndicationState
import app.focus.indication.FocusIndication
import app.focus.indication.focusIndication
import app.focus.indication.rememberFocusIndication
import app.textfield.clear.ClearInputButton
import app.textfield.slots.FieldAction
import app.textfield.slots.OverlayMode
import app.textfield.slots.SearchFieldDefaults
import app.textfield.tokens.SearchFieldTokens
import app.theme.Spacing
import app.theme.local.LocalIsTv
import app.theme.local.LocalVkColors
import ru.vk.store.tv.R

/** Shows the clear button while there is text, otherwise the optional idle action. */
@Composable
fun Placeholder(text: String, clearButton: ClearInputButton, idleAction: FieldAction?) {
    // Any non-empty text, including whitespace, shows the clear button. An empty string falls back
    // to the idle action, and if there is no idle action nothing is drawn in this slot.
    if (text.isNotEmpty()) {
        clearButton.Content()
    } else {
        idleAction?.Content()
    }
}

@Composable
fun DecoratedTextField(
    interactionSource: MutableInteractionSource,
    innerTextField: @Composable () -> Unit,
    decoration: TextFieldDecoration,
) {
    // This is collected as state, so the search icon recomposes when the field gains or loses
    // focus through the shared interaction source.
    val isFocused = interactionSource.collectIsFocusedAsState()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                if (LocalIsTv.current) {
                    // On TV the row also gets end padding. On other devices only the start is
                    // padded.
                    PaddingValues(start = Spacing.large, end = Spacing.medium)
                } else {
                    PaddingValues(start = Spacing.large)
                }
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Overlay(decoration.showSearchIcon, isFocused.value, decoration.overlayMode)
        // weight(1f) gives the text box all the width left over after the icon and the trailing
        // actions.
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(
                    if (LocalIsTv.current) {
                        PaddingValues(start = Spacing.small, end = Spacing.large)
                    } else {
                        PaddingValues(Spacing.regular)
                    }
                )
                .weight(1f),
            contentAlignment = Alignment.CenterStart,
        ) {
            // The Box draws its children in order, so the hint is stacked above the inner text
            // field.
            innerTextField()
            // decoration.text is the text captured when the decoration was remembered. Because the
            // decoration is keyed on textFieldValue, the hint disappears as soon as the field
            // holds any character.
            if (decoration.text.isEmpty()) {
                val hintStyle = SearchFieldDefaults.textStyle()
                val hintColor = if (LocalIsTv.current) {
                    // On TV, Contrast mode uses the contrast text color at half opacity, so the
                    // hint looks dimmer than typed text. Default and Accent use the secondary
                    // color.
                    when (decoration.overlayMode) {
                        OverlayMode.Default, OverlayMode.Accent -> LocalVkColors.current.text.secondary
                        OverlayMode.Contrast -> LocalVkColors.current.text.contrast.copy(alpha = 0.5f)
                    }
                } else {
                    LocalVkColors.current.text.secondary
                }
                HintText(text = decoration.hint, color = hintColor, maxLines = 1, style = hintStyle)
            }
        }
        // Trailing content is laid out in a fixed order: the extra action, the trailing action,
        // and then either the clear button or the idle action.
        Row {
            decoration.extraAction?.Content()
            decoration.trailingAction?.Content()
            Placeholder(decoration.text, decoration.clearButton, decoration.idleAction)
        }
    }
}

@Composable
fun Overlay(visible: Boolean, focused: Boolean, overlayMode: OverlayMode) {
    // The icon slot animates in and out when showSearchIcon changes, instead of appearing or
    // vanishing at once.
    AnimatedVisibility(visible = visible) {
        SearchIcon(overlayMode, focused)
    }
}

@Composable
fun TextField(
    textFieldValue: TextFieldValue,
    hint: String,
    modifier: Modifier,
    requestFocus: Boolean,
    readOnly: Boolean,
    idleAction: FieldAction?,
    trailingAction: FieldAction?,
    extraAction: FieldAction?,
    interactionSource: MutableInteractionSource,
    onSearch: ((TextFieldValue) -> Unit)?,
    onClear: () -> Unit,
    showSearchIcon: Boolean,
    overlayMode: OverlayMode?,
    focusState: FocusIndicationState?,
    onValueChange: (TextFieldValue) -> Unit,
) {
    // The requester is remembered so the same instance stays attached to the modifier across
    // recompositions, and the LaunchedEffect at the end targets it.
    val focusRequester = remember { FocusRequester() }
    val baseStyle = SearchFieldDefaults.textStyle().base
    // An overlay mode is required from here on.
    overlayMode!!
    // The non-null assertion above smart-casts overlayMode, so this when and the ones below need
    // no null branch.
    val textColor = if (LocalIsTv.current) {
        when (overlayMode) {
            OverlayMode.Default, OverlayMode.Accent -> LocalVkColors.current.text.primary
            OverlayMode.Contrast -> LocalVkColors.current.text.contrast
        }
    } else {
        LocalVkColors.current.text.primary
    }
    // merge keeps the base style and overrides only its color.
    val textStyle = baseStyle.merge(TextStyle(color = textColor))
    val clearDescription = stringResource(R.string.vk_accessibility_clear_input)
    // The button is created once, and its fields are reassigned on every recomposition. A changed
    // description or onClear therefore reaches the same instance without recreating it.
    val clearButton = remember { ClearInputButton(clearDescription, onClear) }
    clearButton.contentDescription = clearDescription
    clearButton.onClick = onClear
    clearButton.icon = null
    // The search callback captures the current textFieldValue. The IME shows a Search action only
    // when onSearch is given; otherwise the default actions and options apply.
    val keyboardActions = if (onSearch != null) {
        KeyboardActions(onSearch = { onSearch(textFieldValue) })
    } else {
        KeyboardActions.Default
    }
    val keyboardOptions = if (onSearch != null) KeyboardOptions(imeAction = ImeAction.Search) else KeyboardOptions.Default
    // Focus indication exists only on TV and only in Accent and Contrast modes. Accent uses the
    // remembered highlight with the field's corner radius, and Contrast uses an outline in the
    // overlay surface color.
    val indication: FocusIndication? = if (LocalIsTv.current) {
        when (overlayMode) {
            OverlayMode.Default -> null
            OverlayMode.Accent -> rememberFocusIndication(FocusIndication.Kind.Highlight)
                .copy(cornerRadius = SearchFieldDefaults.CornerRadius)
            OverlayMode.Contrast -> FocusIndication(
                kind = FocusIndication.Kind.Outline,
                border = FocusIndication.Border.Solid(LocalVkColors.current.surface.overlay),
                cornerRadius = SearchFieldDefaults.CornerRadius,
            )
        }
    } else {
        null
    }
    // The indication replaces the plain background and border only when both it and focusState are
    // present. For example, on TV in Default mode the indication is null, so the field gets the
    // field surface color with a 1 dp primary stroke.
    val backgroundModifier = if (focusState != null && indication != null) {
        Modifier.focusIndication(focusState, indication)
    } else {
        val shape = if (LocalIsTv.current) {
            RoundedCornerShape(SearchFieldDefaults.CornerRadius)
        } else {
            SearchFieldTokens.Shape
        }
        val backgroundColor = if (LocalIsTv.current) {
            LocalVkColors.current.surface.field
        } else {
            LocalVkColors.current.background.primary
        }
        val borderColor = if (LocalIsTv.current) {
            LocalVkColors.current.stroke.primary
        } else {
            // Off TV the border is transparent, so the 1 dp width stays but no line is visible.
            Color.Transparent
        }
        Modifier.background(backgroundColor, shape).border(1.dp, borderColor, shape)
    }
    // The overlay mode is written into the button and the actions before the decoration is built,
    // so their content matches the field's colors.
    clearButton.overlayMode = overlayMode
    trailingAction?.overlayMode = overlayMode
    extraAction?.overlayMode = overlayMode
    idleAction?.overlayMode = overlayMode
    // The decoration is rebuilt only when one of these keys changes.
    val decoration = remember(
        hint, textFieldValue, trailingAction, extraAction, clearButton, idleAction, showSearchIcon, overlayMode
    ) {
        TextFieldDecoration(
            textFieldValue.text, hint, trailingAction, extraAction, clearButton, idleAction, showSearchIcon, overlayMode
        )
    }
    // The focus requester is attached first. Height is 44 dp on TV and 36 dp elsewhere, and the
    // width fills the parent but is capped at SearchFieldTokens.MaxWidth.
    val fieldModifier = modifier
        .focusRequester(focusRequester)
        .height(if (LocalIsTv.current) 44.dp else 36.dp)
        .then(backgroundModifier)
        .fillMaxWidth()
        .widthIn(max = SearchFieldTokens.MaxWidth)
    val cursorColor = if (LocalIsTv.current) {
        LocalVkColors.current.icon.secondary
    } else {
        LocalVkColors.current.icon.primary
    }
    // singleLine keeps the input on one line. The decoration box receives the inner text field
    // together with the remembered decoration.
    BasicTextField(
        value = textFieldValue,
        onValueChange = onValueChange,
        modifier = fieldModifier,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(cursorColor),
        decorationBox = { innerTextField ->
            DecoratedTextField(interactionSource, innerTextField, decoration)
        },
    )
    // Because this effect is keyed on requestFocus, focus is requested after composition each time
    // the flag changes to true. A false value, or a true value that stays unchanged, does nothing.
    LaunchedEffect(requestFocus) {
        if (requestFocus) {
            focusRequester.requestFocus()
        }
    }
}
