/*
 * Renders the content of a notice call-to-action chat bubble from a ChatUiNoticeCtaMsgCommon
 * model: an optional image on top, then a padded text column with optional title, body, optional
 * caption and a list of buttons. User actions are not handled here but passed upward through two
 * callbacks, one for tapping the image and one for tapping a button.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.noticeCta

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import to.valreza.android.ui.component.btns.ButtonSize
import to.valreza.android.ui.component.btns.FilledButtonPrimary
import to.valreza.android.ui.component.btns.OutlinedLightButton
import to.valreza.android.ui.compose.theme.brown
import to.valreza.android.ui.compose.theme.gray
import to.valreza.android.ui.model.chat.message.noticeCta.ChatUiNoticeCtaButton
import to.valreza.android.ui.model.chat.message.noticeCta.ChatUiNoticeCtaMsgCommon
import to.valreza.android.ui.model.chat.message.noticeCta.ChatUiNoticeCtaMsgImage
import to.valreza.android.ui.model.mock.chatUi.noticeCta.NoticeCtaMsgMock
import to.valreza.android.utils.DimensionRatio
import to.valreza.android.utils.compose.image.DebugPlaceholder

/**
 * Lays out the bubble top to bottom. onMediaClick fires only for a tapped remote image, and
 * onButtonClick receives the tapped button together with its position in common.ctaButtons.
 */
@Composable
fun NoticeCtaMsgContent(
    common: ChatUiNoticeCtaMsgCommon,
    onMediaClick: () -> Unit,
    onButtonClick: (ChatUiNoticeCtaButton, Int) -> Unit,
) {
    // Remembered so the same interaction source survives recomposition; it is only used by the
    // image's clickable.
    val interactionSource = remember { MutableInteractionSource() }

    Column {
        // When there is no image, the padded text column becomes the first child and the bubble
        // starts directly with text.
        if (common.image != null) {
            AsyncImage(
                model = when (common.image) {
                    is ChatUiNoticeCtaMsgImage.Image -> common.image.url
                    is ChatUiNoticeCtaMsgImage.Default -> common.image.resId
                },
                modifier = Modifier
                    .aspectRatio(
                        when (common.image.ratio) {
                            // aspectRatio takes width divided by height. Because this when has no
                            // else branch, a new DimensionRatio value needs a case here before
                            // this compiles.
                            DimensionRatio.RATIO_1_1 -> 1F
                            // 3:4 is portrait, so the width is 3 / 4 = 0.75 of the height and the
                            // image is taller than it is wide.
                            DimensionRatio.RATIO_3_4 -> 0.75F
                            // 16 / 9 ≈ 1.7777778, a landscape image wider than it is tall.
                            DimensionRatio.RATIO_16_9 -> 1.7777778F
                        }
                    )
                    .then(
                        // Only remote images can be opened on tap
                        if (common.image is ChatUiNoticeCtaMsgImage.Image) {
                            // With indication = null, a tap gives no ripple or other visual
                            // feedback.
                            Modifier.clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = { onMediaClick() }
                            )
                        } else Modifier
                    ),
                contentDescription = null,
                placeholder = DebugPlaceholder(),
                contentScale = ContentScale.Crop
            )
        }
        // Shared by start and end so both sides of the text column always stay equal.
        val horizontalPadding = 16.dp
        Column(
            modifier = Modifier.padding(
                start = horizontalPadding,
                top = 12.dp,
                end = horizontalPadding,
                bottom = 16.dp,
            )
        ) {
            if (common.title != null) {
                Text(
                    text = common.title,
                    color = brown,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Black,
                )
            }
            // The body is always shown. It gets a 16dp top gap only when a title sits above it, so
            // a message without a title has no empty space at the top.
            Text(
                text = common.body,
                modifier = Modifier.padding(top = if (common.title != null) 16.dp else 0.dp),
                color = brown,
                fontSize = 16.sp,
            )
            // The caption is drawn in gray, which sets it apart from the brown title and body.
            if (common.caption != null) {
                Text(
                    text = common.caption,
                    modifier = Modifier.padding(top = 16.dp),
                    color = gray,
                    fontSize = 16.sp,
                )
            }
            // Buttons appear in list order. The first one gets 16dp above it to separate it from
            // the text, and each later one gets 4dp; for example, three buttons get 16, 4 and 4dp.
            common.ctaButtons.forEachIndexed { index, ctaButton ->
                if (ctaButton.isPrimary) {
                    FilledButtonPrimary(
                        text = ctaButton.title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = if (index == 0) 16.dp else 4.dp),
                        size = ButtonSize.medium,
                        onClick = { onButtonClick(ctaButton, index) }
                    )
                } else {
                    OutlinedLightButton(
                        text = ctaButton.title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = if (index == 0) 16.dp else 4.dp),
                        size = ButtonSize.medium,
                        onClick = { onButtonClick(ctaButton, index) }
                    )
                }
            }
        }
    }
}

/**
 * Preview using the mock's common data with callbacks that do nothing.
 */
@Preview
@Composable
fun NoticeCtaMsgContentPreview() {
    NoticeCtaMsgContent(
        common = NoticeCtaMsgMock().noticeCtaMsgCommon,
        onMediaClick = { },
        onButtonClick = { _, _ -> },
    )
}
