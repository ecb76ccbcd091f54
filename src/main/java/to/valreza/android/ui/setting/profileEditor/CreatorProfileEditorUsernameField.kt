/*
 * Renders the profile editor's username input: a title, a single-line field with a leading at-sign
 * icon, and optional error and hint lines stacked below. The caller holds the text state, so edits
 * leave through onValueChanged and only appear once the caller passes them back as input. A single
 * nullable errorDescription both switches the field into its error look and supplies the red
 * message, so the two cannot disagree.
 */
package to.valreza.android.ui.setting.profileEditor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import to.valreza.android.ui.component.textField.SingleLineTextField
import to.valreza.android.ui.compose.theme.ColorPalette

@Composable
fun CreatorProfileEditorUsernameField(
    modifier: Modifier = Modifier,
    input: TextFieldValue,
    onValueChanged: (TextFieldValue) -> Unit,
    isInputEnabled: Boolean,
    errorDescription: String?,
    inputDescription: String?
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.setting_profile_edit_username_title),
            color = ColorPalette.slateGray,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )

        // The error state comes from errorDescription alone: null gives isError false and no
        // message row, while any string, even an empty one, turns it on. isInputEnabled also
        // drives the icon tint, SlateGray when enabled and PaleGray when disabled, so the icon
        // dims along with the field.
        SingleLineTextField(
            value = input,
            onValueChange = onValueChanged,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            isEnabled = isInputEnabled,
            isOnError = errorDescription != null,
            startContent = {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_at_sign),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(32.dp)
                        .padding(8.dp),
                    tint = if (isInputEnabled) ColorPalette.slateGray else ColorPalette.paleGray
                )
            }
        )

        // Shown only when an error message exists, in Rose, directly under the field.
        errorDescription?.let {
            Text(
                text = errorDescription,
                modifier = Modifier
                    .padding(top = 4.dp),
                color = ColorPalette.rose,
                fontSize = 12.sp
            )
        }

        // The hint does not depend on the error, so when both are non-null they stack with the
        // error first and each gets its own 4dp top padding.
        inputDescription?.let {
            Text(
                text = inputDescription,
                modifier = Modifier
                    .padding(top = 4.dp),
                color = ColorPalette.gray,
                fontSize = 12.sp
            )
        }

    }
}

/**
 * Passes an enabled field with both an error and a hint, so the preview shows every optional row
 * at once.
 */
@Preview
@Composable
fun CreatorProfileEditorUsernameFieldPreview() {
    CreatorProfileEditorUsernameField(
        input = TextFieldValue("username_123456789"),
        onValueChanged = {},
        isInputEnabled = true,
        errorDescription = "영문, 숫자, '.', '_'만 입력 가능합니다.",
        inputDescription = "유저네임은 1회 변경이 가능합니다"
    )
}
