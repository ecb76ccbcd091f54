/*
 * Renders a post-editor input row: a small circular profile image followed by a multiline text
 * field whose text is owned by the caller. The caller passes the current TextFieldValue and gets
 * every edit through onValueChange, so the field keeps no text state of its own. After each text
 * layout, the caret's rectangle is handed to a BringIntoViewRequester, which keeps the caret
 * visible inside a scrolling parent as the text grows.
 */
package to.valreza.android.ui.quareLin.postEdtior

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.utils.compose.image.DebugPlaceholder
import kotlinx.coroutines.launch

/**
 * The field is fully controlled: if onValueChange does not write the new value back, the shown
 * text never changes. isEnabled blocks editing and also switches the text colour from brown to
 * paleGray. A null hint means no placeholder is drawn.
 */
@Composable
fun QuareLinPostEditorInputField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    hint: String? = null,
    isEnabled: Boolean,
    profileImageUrl: String?,
) {
    // bringIntoView is a suspend call, so the layout callback launches it in this scope, which is
    // tied to the composition.
    val coroutineScope = rememberCoroutineScope()
    // The same source goes to BasicTextField and the decoration box, so both see one focus and
    // press state.
    val interactionSource = remember { MutableInteractionSource() }
    // Remembered so the same requester stays attached to the text field across recompositions.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    Row(modifier = modifier.fillMaxWidth()) {
        // The avatar is fixed at 24dp and cropped to a circle, with an offWhite background drawn
        // behind the image.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(profileImageUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .background(ColorPalette.offWhite),
            placeholder = DebugPlaceholder(),
            contentScale = ContentScale.Crop,
        )

        // Overrides the selection handle and highlight colours only for the text field inside this
        // block.
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = ColorPalette.red,
                backgroundColor = ColorPalette.redOverlay,
            ),
        ) {
            // Shifts the cursor rect so the area brought into view matches the start padding
            val cursorRectOffset =
                with(LocalDensity.current) { remember { Offset(8.dp.toPx(), 0f) } }

            // The requester comes before the 8dp padding, so its bounds include that padding,
            // while the cursor rect is measured inside it. That is why the rect is shifted by 8dp.
            // With minLines = 3, the field keeps three lines of height even when empty.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier =
                    Modifier
                        .bringIntoViewRequester(bringIntoViewRequester)
                        .padding(start = 8.dp)
                        .fillMaxWidth(),
                enabled = isEnabled,
                textStyle =
                    TextStyle(color = if (isEnabled) ColorPalette.brown else ColorPalette.paleGray, fontSize = 16.sp),
                minLines = 3,
                visualTransformation = VisualTransformation.None,
                onTextLayout = {
                    val cursorRect = it.getCursorRect(value.selection.end).translate(cursorRectOffset)
                    coroutineScope.launch {
                        // This runs on every new layout, so an edit that pushes the caret out of
                        // view scrolls it back. selection.end is the moving end of a selection.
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
                        singleLine = false,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = interactionSource,
                        placeholder = { if (hint != null) Text(text = hint, color = ColorPalette.paleGray, fontSize = 16.sp) },
                        colors =
                            TextFieldDefaults.textFieldColors(
                                backgroundColor = ColorPalette.transparent,
                                focusedIndicatorColor = ColorPalette.transparent,
                                unfocusedIndicatorColor = ColorPalette.transparent,
                                disabledIndicatorColor = ColorPalette.transparent,
                                errorIndicatorColor = ColorPalette.transparent,
                            ),
                        contentPadding = PaddingValues(0.dp),
                    )
                },
            )
        }
    }
}

/**
 * Shows sample text and a hint with no image URL. Edits are ignored, so the preview text stays
 * fixed.
 */
@Preview
@Composable
fun QuareLinPostEditorInputFieldPreview() {
    QuareLinPostEditorInputField(
        value = TextFieldValue("입력된 내용"),
        onValueChange = {},
        hint = "플레이스 홀더",
        isEnabled = true,
        profileImageUrl = null,
    )
}
