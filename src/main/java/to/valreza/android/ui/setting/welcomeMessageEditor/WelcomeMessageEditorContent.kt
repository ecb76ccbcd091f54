/*
 * Lays out the welcome-message editor as one stateless composable, stacking a title, a
 * description, a media area, a guide button and a multi-line message field from top to bottom.
 * Every value comes in as a parameter and every action goes out through a callback, so the caller
 * owns the text, the media choice and which controls are shown or enabled. One flag chooses
 * whether the media area is an empty add tile or the configured media, and both report taps
 * through the same select callback.
 */
package to.valreza.android.ui.setting.welcomeMessageEditor

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import to.valreza.android.model.WelcomeMessageMediaConfig
import to.valreza.android.ui.component.textField.MultiLineTextField
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.setting.complainReport.MediaSelectGuideButton

/**
 * Callers must pass the flag that picks the media branch consistently with media, since this
 * function never checks media itself.
 */
@Composable
fun WelcomeMessageEditorContent(
    messageInput: TextFieldValue,
    media: WelcomeMessageMediaConfig?,
    modifier: Modifier = Modifier,
    isMediaSelectButtonVisible: Boolean,
    isMediaEditButtonEnabled: Boolean,
    isInputEnabled: Boolean,
    onMessageInputChanged: (TextFieldValue) -> Unit,
    onClickMediaSelectButton: () -> Unit,
    onClickMediaSelectGuideButton: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 0.dp),
            text = stringResource(R.string.setting_welcome_message_title_v2),
            color = ColorPalette.indigo,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            modifier = Modifier.padding(16.dp, 8.dp, 16.dp, 0.dp),
            text = stringResource(R.string.setting_welcome_message_description_v2),
            color = ColorPalette.gray,
            fontSize = 16.sp,
        )
        // When true, media is ignored even if non-null. When false, media is passed through as is,
        // including null.
        if (isMediaSelectButtonVisible) {
            // The background is painted with the rounded shape before the clip. The clip then
            // applies to the clickable below it, which keeps the press ripple inside the rounded
            // corners.
            Box(
                modifier = Modifier
                    .padding(top = 40.dp)
                    .align(Alignment.CenterHorizontally)
                    .size(200.dp)
                    .background(ColorPalette.offWhite, RoundedCornerShape(16.dp))
                    .clip(RoundedCornerShape(16.dp))
                    .clickable { onClickMediaSelectButton() },
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    modifier = Modifier.size(24.dp),
                    imageVector = ImageVector.vectorResource(R.drawable.ic_add),
                    contentDescription = null,
                    tint = ColorPalette.paleGray
                )
            }
        } else {
            // isMediaEditButtonEnabled affects only this branch. The add tile above is always
            // clickable.
            WelcomeMessageEditorMedia(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(16.dp, 40.dp, 16.dp, 0.dp),
                media = media,
                isEditButtonEnabled = isMediaEditButtonEnabled,
                onClickEditButton = onClickMediaSelectButton,
            )
        }
        MediaSelectGuideButton(
            modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 0.dp),
            onClick = onClickMediaSelectGuideButton,
        )
        // The full TextFieldValue goes back to the caller on each change, so cursor and selection
        // survive recomposition only if the caller stores and returns it. The 24dp bottom padding
        // is the only spacing below the last item.
        MultiLineTextField(
            modifier = Modifier.padding(16.dp, 40.dp, 16.dp, 24.dp),
            value = messageInput,
            onValueChange = onMessageInputChanged,
            hint = stringResource(R.string.setting_welcome_message_msg_hint),
            isEnabled = isInputEnabled,
        )
    }
}

@Preview
@Composable
fun WelcomeMessageEditorContentPreview() {
    // Setting the visibility flag to false makes the preview render the media branch rather than
    // the empty add tile.
    WelcomeMessageEditorContent(
        messageInput = TextFieldValue("안녕하세요"),
        media = WelcomeMessageMediaConfig.RemoteImage(""),
        isMediaSelectButtonVisible = false,
        isMediaEditButtonEnabled = true,
        isInputEnabled = true,
        onMessageInputChanged = {},
        onClickMediaSelectButton = {},
        onClickMediaSelectGuideButton = {},
    )
}
