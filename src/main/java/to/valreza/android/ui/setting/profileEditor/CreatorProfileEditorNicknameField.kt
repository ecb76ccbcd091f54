/*
 * Renders the nickname input for the profile editor: a title, a text field that caps input at
 * maxNicknameLength characters, and an error line below it. A focus collector on the shared
 * interaction source tracks whether the field is focused. That flag decides whether the clear
 * button appears, and losing focus resets the length error. Typed text goes through the field's
 * change handler, which cuts off and flags overlong input before passing it to onValueChange. The
 * caller owns the value and must pass it back as input, and a caller-supplied error takes
 * precedence over the local length message.
 */
package to.valreza.android.ui.setting.profileEditor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import to.valreza.android.R
import to.valreza.android.ui.component.textField.DefaultTextField
import to.valreza.android.ui.component.textField.HighlightTransformation
import to.valreza.android.ui.compose.theme.ColorPalette

/**
 * Measured with String.length, so the limit counts UTF-16 code units rather than visible
 * characters.
 */
const val maxNicknameLength = 20

@Composable
fun CreatorProfileEditorNicknameField(
    modifier: Modifier = Modifier,
    input: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    isInputEnabled: Boolean,
    highlightedWords: List<String>,
    errorDescription: String?
) {
    // Keyed on highlightedWords, so recompositions with an equal list reuse one transformation
    // instead of building a new one.
    val visualTransformation = remember(highlightedWords) { HighlightTransformation(highlightedWords) }
    val interactionSource = remember { MutableInteractionSource() }
    // Set when an input was cut to the limit, and cleared by a later in-range input, the clear
    // button, or losing focus.
    var isInvalidLength by remember { mutableStateOf(false) }
    var isFocused by remember { mutableStateOf(false) }

    // Keyed on the remembered source, so the collector starts once and runs for as long as this
    // composable stays in the composition.
    LaunchedEffect(interactionSource) {
        // Holds each Focus not yet ended by its Unfocus, and the field counts as focused while any
        // remain.
        val interactions = mutableListOf<FocusInteraction.Focus>()
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is FocusInteraction.Focus -> interactions += interaction
                is FocusInteraction.Unfocus -> {
                    // Removes the exact Focus this Unfocus ends, and leaving the field also drops
                    // the length warning.
                    interactions -= interaction.focus
                    isInvalidLength = false
                }
            }
            // Recomputed after every interaction, so an unrelated interaction type simply
            // reasserts the current state.
            isFocused = interactions.isNotEmpty()
        }
    }

    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Text(
            text = stringResource(id = R.string.setting_profile_edit_nickname_title),
            color = ColorPalette.slateGray,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal
        )
        // Example: pasting 25 characters sets isInvalidLength and sends only the first 20
        // upstream, so the caller never holds an overlong nickname.
        DefaultTextField(
            value = input,
            onValueChange = { newInput ->
                var newText = newInput
                if (newText.text.length > maxNicknameLength) {
                    isInvalidLength = true
                    newText = newText.copy(
                        text = newText.text.substring(0 until maxNicknameLength)
                    )
                } else {
                    isInvalidLength = false
                }
                onValueChange(newText)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            hint = stringResource(id = R.string.setting_profile_edit_nickname_hint_v2),
            isEnabled = isInputEnabled,
            isFocused = isFocused,
            isOnError = (errorDescription != null || isInvalidLength),
            isErrorVisible = true,
            isSingleLine = true,
            // The clear button is only offered while the field has focus
            endContent = if (isFocused) {
                {
                    // A 32dp circular tap target around the 16dp icon, clipped so the click ripple
                    // stays round.
                    Box(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .size(32.dp)
                            .clip(CircleShape)
                            .clickable {
                                // Clearing also resets the length flag and sends an empty value
                                // with the cursor at the start.
                                isInvalidLength = false
                                onValueChange(TextFieldValue(""))
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_x_circled_gray),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = ColorPalette.paleGray
                        )
                    }
                }
            } else {
                // When unfocused, no trailing icon is passed at all.
                null
            },
            visualTransformation = visualTransformation,
            interactionSource = interactionSource
        )

        (errorDescription
            ?: if (isInvalidLength) {
                // Reached only when the caller passes no errorDescription, so the caller's message
                // always wins over the length message.
                stringResource(id = R.string.setting_profile_edit_nickname_invalid_length)
            } else {
                null
            })?.let { errorMessage ->
            Text(
                text = errorMessage,
                modifier = Modifier
                    .padding(top = 4.dp),
                color = ColorPalette.rose,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Shows the field with one highlighted word and a caller error, so both the highlight and the red
 * message line appear.
 */
@Preview
@Composable
fun CreatorProfileEditorNicknameFieldPreview() {
    CreatorProfileEditorNicknameField(
        input = TextFieldValue("처키 닉네임"),
        onValueChange = {},
        isInputEnabled = true,
        highlightedWords = listOf("처키"),
        errorDescription = "금칙어가 포함되어 있습니다."
    )
}
