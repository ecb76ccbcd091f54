/*
 * Draws the app's rounded, bordered text inputs in Compose, in single-line, numeric single-line
 * and multi-line forms. The three public wrappers each remember their own
 * MutableInteractionSource, read focus from it, and pass both the source and the focus flag to
 * DefaultTextField. DefaultTextField builds everything: it picks colors from the enabled, error
 * and focus flags, sets the text padding by whether side slots exist, and places a BasicTextField
 * with a Material decoration box between the optional start and end content. On each text layout
 * while focused it scrolls the cursor into view through a BringIntoViewRequester.
 */
package to.valreza.android.ui.component.textField

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.utils.valrezaLaunch

/**
 * Shared implementation behind the public fields, with the caller owning the text state through
 * value and onValueChange. isFocused must come from the same interactionSource passed in, or the
 * border color won't follow real focus. When minLines is omitted it is 1 for single-line and 6 for
 * multi-line, and maxLines then defaults to minLines, so a multi-line field is six lines high and
 * scrolls past that.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
internal fun DefaultTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    hint: String? = null,
    isEnabled: Boolean = true,
    isFocused: Boolean,
    isOnError: Boolean = false,
    readOnly: Boolean = false,
    isErrorVisible: Boolean = true,
    isSingleLine: Boolean,
    minLines: Int = if (isSingleLine) 1 else 6,
    maxLines: Int = if (isSingleLine) 1 else minLines,
    fontSize: TextUnit = 16.sp,
    fontWeight: FontWeight? = null,
    borderWidth: Dp = 1.dp,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardCapitalization: KeyboardCapitalization? = null,
    startContent: (@Composable RowScope.() -> Unit)? = null,
    endContent: (@Composable RowScope.() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource,
) {
    // The requester is attached to the BasicTextField and is driven from onTextLayout.
    // bringIntoView is a suspend call, so it needs the remembered coroutine scope.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()
    // paddingBetween replaces paddingHorizontal on any side that has start or end content. The
    // same values feed both the decoration padding and the cursor offset below, so they must stay
    // in step.
    val paddingBetween: Dp = 8.dp
    val paddingHorizontal: Dp = 16.dp
    val paddingVertical: Dp = 12.dp

    // The disabled state shows on the background here and through the text color, not through a
    // different border.
    val backgroundColor = if (isEnabled) ColorPalette.white else ColorPalette.offWhite

    // A shown error takes priority over focus, so a focused field in error is rose. A focused but
    // disabled field falls through to silver.
    val borderColor = when {
        isOnError && isErrorVisible -> ColorPalette.rose
        isFocused && isEnabled -> ColorPalette.indigo
        else -> ColorPalette.silver
    }

    Box(
        modifier
            .fillMaxWidth()
            .let {
                // With a zero or negative width no border modifier is added, so only the rounded
                // background is drawn.
                if (borderWidth > 0.dp) {
                    it.border(
                        width = borderWidth,
                        color = borderColor,
                        shape = RoundedCornerShape(8.dp)
                    )
                } else it
            }
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(8.dp),
            )
    ) {
        // Start content, the text field and end content sit in one row, centred vertically. The
        // field's weight(1f) gives it whatever width the side slots leave.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (startContent != null) {
                startContent()
            }

            // These colors only tint the selection handles and highlight inside this field. The
            // blinking cursor is colored separately by cursorBrush.
            CompositionLocalProvider(LocalTextSelectionColors provides TextSelectionColors(
                handleColor = ColorPalette.red,
                backgroundColor = ColorPalette.redOverlay,
            )) {
                // Offset of the text inside the field, given by the decoration padding and the border
                val cursorRectOffset = with(LocalDensity.current) {
                    // Example with no start content, a 1.dp border and a density of 2: x = (16 +
                    // 1) × 2 = 34px and y = (12 + 1) × 2 = 26px. The cursor rectangle from the
                    // text layout is shifted by this amount into the field's own coordinates
                    // before bringIntoView uses it. The value is recomputed whenever start content,
                    // border width or density changes.
                    remember(startContent == null, borderWidth, this) {
                        Offset(
                            x = (if (startContent == null) paddingHorizontal else paddingBetween).toPx() + borderWidth.toPx(),
                            y = paddingVertical.toPx() + borderWidth.toPx(),
                        )
                    }
                }

                // maxLines is raised to at least minLines through maxOf, because a smaller max is
                // not a valid pair for BasicTextField. For example, minLines = 6 with maxLines = 3
                // gives 6 and 6. Single-line mode forces both to 1 whatever was passed.
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier
                        .bringIntoViewRequester(bringIntoViewRequester)
                        .weight(1f),
                    enabled = isEnabled,
                    readOnly = readOnly,
                    textStyle = TextStyle(
                        color = if (isEnabled) ColorPalette.brown else ColorPalette.paleGray,
                        fontSize = fontSize,
                        fontWeight = fontWeight,
                    ),
                    keyboardOptions = keyboardCapitalization?.let { keyboardOptions.copy(capitalization = it) } ?: keyboardOptions,
                    singleLine = isSingleLine,
                    maxLines = if (isSingleLine) 1 else maxOf(minLines, maxLines),
                    minLines = if (isSingleLine) 1 else minLines,
                    visualTransformation = visualTransformation,
                    onTextLayout = {
                        // Keeps the cursor visible whenever the text layout changes while focused
                        val cursorRect = it.getCursorRect(value.selection.max).translate(cursorRectOffset)

                        if (isFocused) coroutineScope.valrezaLaunch {
                            // The cursor rectangle is taken at selection.max, the end of the
                            // selection or the caret when the selection is collapsed. This launch
                            // runs after every layout while focused, so each edit scrolls the field so that
                            // point is on screen.
                            bringIntoViewRequester.bringIntoView(cursorRect)
                        }
                    },
                    interactionSource = interactionSource,
                    cursorBrush = SolidColor(ColorPalette.red),
                    decorationBox = { innerTextField ->
                        TextFieldDefaults.TextFieldDecorationBox(
                            value = value.text,
                            innerTextField = innerTextField,
                            enabled = isEnabled,
                            singleLine = isSingleLine,
                            visualTransformation = visualTransformation,
                            interactionSource = interactionSource,
                            placeholder = {
                                if (hint != null) {
                                    // The Material decoration box shows this placeholder only
                                    // while value.text is empty. Its color matches the disabled
                                    // text color. Every indicator color is set to transparent so
                                    // the decoration box draws no underline or fill of its own,
                                    // leaving the Box's border and background visible.
                                    Text(
                                        text = hint,
                                        color = ColorPalette.paleGray,
                                        fontSize = fontSize,
                                        fontWeight = fontWeight,
                                    )
                                }
                            },
                            colors = TextFieldDefaults.textFieldColors(
                                backgroundColor = ColorPalette.transparent,
                                focusedIndicatorColor = ColorPalette.transparent,
                                unfocusedIndicatorColor = ColorPalette.transparent,
                                disabledIndicatorColor = ColorPalette.transparent,
                                errorIndicatorColor = ColorPalette.transparent,
                            ),
                            contentPadding = PaddingValues(
                                start = if (startContent != null) paddingBetween else paddingHorizontal,
                                top = paddingVertical,
                                end = if (endContent != null) paddingBetween else paddingHorizontal,
                                bottom = paddingVertical,
                            ),
                        )
                    },
                )
            }

            // End content is drawn after the weighted field, so it keeps its natural width at the
            // row's end.
            if (endContent != null) {
                endContent()
            }
        }
    }
}

/**
 * Multi-line field with default sizing, which is six lines fixed and scrolling beyond that. It has
 * no font, keyboard or side-slot options.
 */
@Composable
fun MultiLineTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    hint: String? = null,
    isEnabled: Boolean,
    isOnError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    // The BasicTextField emits focus interactions into this source. collectIsFocusedAsState turns
    // them into state, so a focus change recomposes and switches the border color.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    DefaultTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        hint = hint,
        isEnabled = isEnabled,
        isFocused = isFocused,
        isOnError = isOnError,
        visualTransformation = visualTransformation,
        isSingleLine = false,
        interactionSource = interactionSource,
    )
}

/**
 * Same as SingleLineTextField except that it asks for a number keyboard through
 * KeyboardType.Number.
 */
@Composable
fun SingleLineNumberTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    hint: String? = null,
    isEnabled: Boolean,
    isOnError: Boolean = false,
    readOnly: Boolean = false,
    fontWeight: FontWeight? = null,
    startContent: (@Composable RowScope.() -> Unit)? = null,
    endContent: (@Composable RowScope.() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    DefaultTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        hint = hint,
        isEnabled = isEnabled,
        isFocused = isFocused,
        isOnError = isOnError,
        readOnly = readOnly,
        isSingleLine = true,
        fontWeight = fontWeight,
        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
        startContent = startContent,
        endContent = endContent,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
    )
}

/**
 * Single-line field with the default keyboard, optional side content and an optional font weight.
 */
@Composable
fun SingleLineTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    hint: String? = null,
    isEnabled: Boolean = true,
    isOnError: Boolean = false,
    fontWeight: FontWeight? = null,
    startContent: (@Composable RowScope.() -> Unit)? = null,
    endContent: (@Composable RowScope.() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    autoFocus: Boolean = false,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // With autoFocus the field takes focus (and the keyboard) when it first appears.
    val focusRequester = remember { FocusRequester() }
    if (autoFocus) {
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }

    DefaultTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.focusRequester(focusRequester),
        hint = hint,
        isEnabled = isEnabled,
        isFocused = isFocused,
        isOnError = isOnError,
        isSingleLine = true,
        fontWeight = fontWeight,
        startContent = startContent,
        endContent = endContent,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
    )
}

/**
 * Shows the enabled, disabled, slotted and multi-line variants stacked on a mist background, each
 * with a no-op onValueChange.
 */
@Preview
@Composable
fun TextFieldPreview() {
    Column(
        Modifier
            .fillMaxSize()
            .background(ColorPalette.mist)
            .padding(16.dp)
    ) {
        SingleLineTextField(
            value = TextFieldValue("입력된 내용"),
            onValueChange = { },
            hint = "플레이스 홀더",
            isEnabled = true,
        )

        SingleLineTextField(
            value = TextFieldValue("입력된 내용"),
            onValueChange = { },
            modifier = Modifier.padding(top = 16.dp),
            hint = "플레이스 홀더",
            isEnabled = false,
        )

        // The empty slot lambdas draw nothing but still count as present, so both side paddings
        // shrink from 16.dp to 8.dp.
        SingleLineTextField(
            value = TextFieldValue("입력된 내용"),
            onValueChange = { },
            modifier = Modifier.padding(top = 16.dp),
            hint = "플레이스 홀더",
            isEnabled = true,
            fontWeight = FontWeight.Normal,
            startContent = { },
            endContent = { },
        )

        // Seven lines of text in a field six lines high, which shows the scrolling behavior.
        MultiLineTextField(
            value = TextFieldValue("내용 입력 1\n2\n3\n4\n5\n6\n7"),
            onValueChange = { },
            modifier = Modifier.padding(top = 16.dp),
            isEnabled = true,
        )
    }
}
