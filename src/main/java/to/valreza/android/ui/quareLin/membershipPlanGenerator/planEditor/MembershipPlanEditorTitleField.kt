/*
 * Renders a single-line text field for a membership plan title, capped at MAX_LENGTH characters,
 * with a clear button and an error message below it. The public composable owns the state: it
 * watches focus through a shared interaction source and cuts over-long input, then passes plain
 * flags to a private stateless content composable that does the drawing. Edits go out through the
 * content's onValueChange, through the truncating wrapper, and then to the caller, who must feed
 * the result back in as input. The previews call the content composable directly with fixed flags.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator.planEditor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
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
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.component.textField.DefaultTextField

@Composable
fun MembershipPlanEditorTitleField(
    modifier: Modifier = Modifier,
    input: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    hint: String? = null,
    isInputEnabled: Boolean,
    errorDescription: String?,
) {
    // Created once per composition and handed down to DefaultTextField, so the field's focus
    // events reach the collector below; because it is remembered, the keyed LaunchedEffect starts
    // only once.
    val interactionSource = remember { MutableInteractionSource() }
    // True only while the last edit had to be cut; the next edit within the limit or a loss of
    // focus resets it.
    var isInvalidLength by remember { mutableStateOf(false) }
    var isFocused by remember { mutableStateOf(false) }

    // Tracks focus from the interaction stream; losing focus clears the length error.
    LaunchedEffect(interactionSource) {
        // Keeps each Focus until its matching Unfocus arrives, so isFocused stays true while any
        // focus remains unpaired rather than flipping on the latest event.
        val focusInteractions = mutableListOf<FocusInteraction.Focus>()
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is FocusInteraction.Focus -> focusInteractions.add(interaction)
                is FocusInteraction.Unfocus -> {
                    focusInteractions.remove(interaction.focus)
                    isInvalidLength = false
                }
            }
            // Recomputed after every interaction, including ones not matched above, which leave
            // the list and so the value unchanged.
            isFocused = focusInteractions.isNotEmpty()
        }
    }

    // The wrapper cuts input at the limit before the caller sees it: pasting 45 characters keeps
    // the first 40 and raises the flag, while exactly 40 passes untouched because the check is
    // strictly greater. Length counts UTF-16 units, as String.length does.
    MembershipPlanEditorTitleFieldContent(
        modifier = modifier,
        input = input,
        onValueChange = {
            val newInput = if (it.text.length > MAX_LENGTH) {
                isInvalidLength = true
                it.copy(text = it.text.slice(0 until MAX_LENGTH))
            } else {
                isInvalidLength = false
                it
            }
            onValueChange.invoke(newInput)
        },
        hint = hint,
        isFocused = isFocused,
        isInputEnabled = isInputEnabled,
        isInvalidLength = isInvalidLength,
        errorDescription = errorDescription,
        interactionSource = interactionSource,
    )
}

@Composable
private fun MembershipPlanEditorTitleFieldContent(
    modifier: Modifier = Modifier,
    input: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    hint: String? = null,
    isFocused: Boolean,
    isInputEnabled: Boolean,
    isInvalidLength: Boolean,
    errorDescription: String?,
    interactionSource: MutableInteractionSource,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // The clear button exists only while focused; null leaves DefaultTextField with no
        // trailing content.
        val trailingIcon: @Composable (RowScope.() -> Unit)? = if (isFocused) {
            {
                Box(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(32.dp)
                        .clip(CircleShape)
                        .clickable {
                            // Clearing goes through the same onValueChange, so in the public
                            // composable the empty value passes the length check and also resets
                            // isInvalidLength.
                            onValueChange.invoke(TextFieldValue(""))
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_x_circled_gray),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = ColorPalette.paleGray,
                    )
                }
            }
        } else {
            null
        }

        // Error styling applies when either the caller's message or the length flag is set;
        // lineHeight is 0.dp only when the field is both unfocused and error-free.
        DefaultTextField(
            value = input,
            onValueChange = onValueChange,
            modifier = Modifier,
            hint = hint,
            isEnabled = isInputEnabled,
            isFocused = isFocused,
            isOnError = (errorDescription != null || isInvalidLength),
            isSingleLine = true,
            fontSize = 20.sp,
            fontWeight = FontWeight.Normal,
            borderWidth = if (!isFocused && !(errorDescription != null || isInvalidLength)) 0.dp else 1.dp,
            endContent = trailingIcon,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
        )
        // A caller-supplied message wins over the built-in length message, so a length overflow
        // shows nothing extra while errorDescription is non-null.
        val error = errorDescription
            ?: if (isInvalidLength) stringResource(R.string.mem_plan_design_plan_name_max_error) else null
        error?.let {
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = error,
                color = ColorPalette.rose,
                fontSize = 12.sp,
            )
        }
    }
}

/**
 * Shows the built-in length error: unfocused, no caller message, isInvalidLength set.
 */
@Preview
@Composable
fun MembershipPlanEditorTitleFieldContentErrorPreview() {
    MembershipPlanEditorTitleFieldContent(
        input = TextFieldValue("{크리에이터닉네임}의 멤버십 플랜"),
        onValueChange = {},
        hint = "{크리에이터닉네임}의 멤버십 플랜",
        isFocused = false,
        isInputEnabled = true,
        isInvalidLength = true,
        errorDescription = null,
        interactionSource = MutableInteractionSource()
    )
}

/**
 * Shows the focused state, which is the only state that renders the clear button.
 */
@Preview
@Composable
fun MembershipPlanEditorTitleFieldContentFocusedPreview() {
    MembershipPlanEditorTitleFieldContent(
        input = TextFieldValue("{크리에이터닉네임}의 멤버십 플랜"),
        onValueChange = {},
        hint = "{크리에이터닉네임}의 멤버십 플랜",
        isFocused = true,
        isInputEnabled = true,
        isInvalidLength = false,
        errorDescription = null,
        interactionSource = MutableInteractionSource()
    )
}

/**
 * Passes isFocused as true with input disabled, so the clear button still renders next to the
 * disabled field.
 */
@Preview
@Composable
fun MembershipPlanEditorTitleFieldDisabledPreview() {
    MembershipPlanEditorTitleFieldContent(
        input = TextFieldValue("{크리에이터닉네임}의 멤버십 플랜"),
        onValueChange = {},
        hint = "{크리에이터닉네임}의 멤버십 플랜",
        isFocused = true,
        isInputEnabled = false,
        isInvalidLength = false,
        errorDescription = null,
        interactionSource = MutableInteractionSource()
    )
}

/**
 * Public top-level constant, so it is visible to other code beyond this file; the truncation check
 * compares String.length against it.
 */
const val MAX_LENGTH = 40
