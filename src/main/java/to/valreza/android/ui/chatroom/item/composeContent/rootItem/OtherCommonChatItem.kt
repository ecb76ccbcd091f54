/*
 * Renders another user's chat message through CommonChatItem with isMine set to false. A circular
 * profile image goes before the content, and an optional timestamp goes after it. The image
 * request is sized to a pixel Size taken from the profile dimension. An Enabled bubble defaults to
 * a light background unless it supplies darkBackgroundColor.
 */
package to.valreza.android.ui.chatroom.item.composeContent.rootItem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size

import to.valreza.android.R
import to.valreza.android.model.Profile
import to.valreza.android.ui.chatroom.item.composeContent.commonComponent.time.ChatTimeStampItem
import to.valreza.android.utils.toPixelInt

@Composable
fun OtherCommonChatItem(
    timeStamp: String,
    isTimeStampVisible: Boolean,
    otherProfile: Profile?,
    bubble: ChatBubbleState = ChatBubbleState.Enabled(),
    content: @Composable () -> Unit,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onProfileClick: (() -> Unit)? = null,
) {
    val context = LocalContext.current

    val profileImgSize = dimensionResource(R.dimen.chat_item_profile_size)
    // Because remember has no keys, the pixel Size is computed once while this call stays in
    // composition. Both sides use the same dimension, so the request is square and matches the
    // clipped circle.
    val profileImgPixelSize = remember { Size(profileImgSize.value.toPixelInt(context), profileImgSize.value.toPixelInt(context)) }

    // The image is made clickable only when onProfileClick is given; otherwise the empty Modifier
    // adds no click handling. When the timestamp is hidden, endContent is null, so no trailing
    // slot is passed.
    CommonChatItem(
        content = content,
        startContent = {
            AsyncImage(
                modifier = Modifier
                    .clip(CircleShape)
                    .then(onProfileClick?.let { Modifier.clickable { it() } } ?: Modifier)
                    .size(profileImgSize),
                contentDescription = null,
                model = ImageRequest.Builder(context)
                    .data(otherProfile?.profileUrl)
                    .size(profileImgPixelSize)
                    .build(),
                placeholder = painterResource(R.drawable.ic_profile_gray),
            )
        },
        endContent = if (isTimeStampVisible) {
            {
                ChatTimeStampItem(timeStamp = timeStamp)
            }
        } else null,
        space = ChatItemContentSpace(
            end = dimensionResource(R.dimen.chat_profile_component_space),
            bottom = dimensionResource(R.dimen.chat_status_component_space),
        ),
        bubble = if (bubble is ChatBubbleState.Enabled) bubble.copy(isDarkBackgroundColor = bubble.isDarkBackgroundColor ?: false) else bubble,
        onClick = onClick,
        onLongClick = onLongClick,
        isMyContent = false,
    )
}
