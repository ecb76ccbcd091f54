/*
 * Shows a selected chat emoticon as a full-screen overlay on a translucent black background, with
 * the image centred and a white close icon pinned to the top-end corner. Both the image and the
 * icon call the same dismissal callback, so the caller decides when the overlay disappears by
 * removing it.
 */
package to.valreza.android.ui.chatroom.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import to.valreza.android.R

@Composable
fun ChatRoomSelectedEmoticonComponent(
    emoticonUrl: String,
    onCloseBtnClicked: () -> Unit
) {
    // The overlay fills its parent, but the background itself has no click handler, so only the
    // image and the icon call the callback.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.black50))
    ) {
        // These two references let constrainAs place each child independently within the layout.
        val (emoticon, closeBtn) = createRefs()
        // Tapping the emoticon or the close icon both dismiss the selection
        AsyncImage(
            model = emoticonUrl,
            contentDescription = null,
            modifier = Modifier
                .size(dimensionResource(R.dimen.chat_item_emoticon_size))
                .clickable { onCloseBtnClicked() }
                .constrainAs(emoticon) {
                    centerTo(parent)
                    centerHorizontallyTo(parent)
                }
        )
        // The padding comes before clickable, so the 10dp margin moves the icon off the corner but
        // is not itself tappable.
        Icon(
            painter = painterResource(R.drawable.ic_close_white),
            contentDescription = null,
            modifier = Modifier
                .padding(10.dp)
                .constrainAs(closeBtn) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                }
                .clickable { onCloseBtnClicked() },
            tint = colorResource(R.color.white)
        )
    }
}

@Preview
@Composable
fun ChatRoomSelectedEmoticonComponentPv() {
    // The preview passes a no-op callback, so tapping does nothing here.
    ChatRoomSelectedEmoticonComponent(
        emoticonUrl = "",
        onCloseBtnClicked = {}
    )
}
