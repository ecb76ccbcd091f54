/*
 * Provides the multiline description input of the membership plan editor, split into a stateful
 * wrapper and a stateless content composable. The wrapper remembers one MutableInteractionSource,
 * reads its focus state, and passes both the source and the focus flag down. The same source
 * therefore drives DefaultTextField's interactions and the focus-dependent styling. The content
 * function keeps no state of its own, so the preview can call it directly with a fixed focus flag.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator.planEditor

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import to.valreza.android.ui.component.textField.DefaultTextField

@Composable
fun MembershipPlanEditorDescriptionField(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    onValueChange: (newValue: TextFieldValue) -> Unit,
    hint: String? = null,
    isInputEnabled: Boolean,
) {
    // Remembered so the same source survives recomposition; a new source on each pass would lose
    // the focus state collected from it.
    val interactionSource = remember { MutableInteractionSource() }

    MembershipPlanEditorDescriptionFieldContent(
        modifier = modifier,
        value = value,
        onValueChange = onValueChange,
        hint = hint,
        isFocused = interactionSource.collectIsFocusedAsState().value,
        isInputEnabled = isInputEnabled,
        interactionSource = interactionSource
    )
}

@Composable
private fun MembershipPlanEditorDescriptionFieldContent(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    onValueChange: (newValue: TextFieldValue) -> Unit,
    hint: String? = null,
    isFocused: Boolean,
    isInputEnabled: Boolean,
    interactionSource: MutableInteractionSource,
) {
    // A focused field gets 1dp of vertical padding, and an unfocused one gets 0dp.
    val verticalPadding = if (isFocused) 1.dp else 0.dp

    DefaultTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        hint = hint,
        isEnabled = isInputEnabled,
        isFocused = isFocused,
        isSingleLine = false,
        maxLines = 8,
        borderWidth = verticalPadding,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource
    )
}

@Preview
@Composable
fun MembershipPlanEditorDescriptionFieldContentNotFocusedPreview() {
    MembershipPlanEditorDescriptionFieldContent(
        value = TextFieldValue(text = "VALREZA 에서만 볼 수 있는❤️"),
        onValueChange = {},
        isFocused = false,
        isInputEnabled = true,
        interactionSource = MutableInteractionSource()
    )
}
