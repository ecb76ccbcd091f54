/*
 * Renders a titled, multi-line bio input with optional error text beneath it. The caller owns the
 * text state: it passes in the current TextFieldValue and receives every edit through
 * onValueChanged, so this composable keeps no state except a cached highlight transformation. A
 * non-null errorDescription both puts the text field into its error state and shows that message
 * below it.
 */
package to.valreza.android.ui.setting.profileEditor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.component.textField.HighlightTransformation
import to.valreza.android.ui.component.textField.MultiLineTextField

@Composable
fun CreatorProfileEditorBioField(modifier: Modifier = Modifier,
                                 input: TextFieldValue,
                                 onValueChanged: ((TextFieldValue) -> Unit),
                                 isInputEnabled: Boolean,
                                 highlightedWords: List<String>,
                                 errorDescription: String?) {
    // Keyed on highlightedWords, so the transformation is rebuilt only when the list changes, not
    // on every recomposition.
    val highlightTransformation = remember(highlightedWords) {
        HighlightTransformation(highlightedWords)
    }

    Column(modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        Text(stringResource(R.string.setting_profile_edit_bio_title),
            color = ColorPalette.slateGray,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold)

        // Arguments are positional; the sixth is true exactly when errorDescription is non-null,
        // which keeps the field's error styling in step with the message shown below.
        MultiLineTextField(input,
            onValueChanged,
            Modifier.padding(top = 4.dp),
            stringResource(R.string.setting_profile_edit_bio_hint),
            isInputEnabled,
            errorDescription != null,
            highlightTransformation)

        errorDescription?.let {
            Text(it,
                modifier = Modifier.padding(top = 4.dp),
                color = ColorPalette.rose,
                fontSize = 12.sp)
        }

    }
}

/**
 * Shows the error case with one highlighted word, so error styling and highlighting can be checked
 * together.
 */
@Preview
@Composable
fun CreatorProfileEditorBioFieldPreview() {
    CreatorProfileEditorBioField(
        input = TextFieldValue("안녕하세요.\n처키입니다."),
        onValueChanged = {},
        isInputEnabled = true,
        highlightedWords = listOf("처키"),
        errorDescription = "금칙어가 포함되어 있습니다."
    )
}
