/*
 * Draws the chat room tutorial bottom sheet's confirm button as a single styled Text spanning the
 * available width, and tapping it only calls onConfirm.
 */
package to.valreza.android.ui.chat.chatRoomListScreen.dialog.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign




import to.valreza.android.R
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 하단 "확인" 버튼
 */
@Composable
public fun BottomSheetConfirmBtn(onConfirm: () -> Unit) {
    // Modifier order shapes the button: the horizontal padding comes before clip and background,
    // so it stays an uncoloured outer inset, while the vertical padding after clickable lies
    // inside the coloured, clipped area and enlarges the tappable region.
    Text(
        modifier = androidx.compose.ui.Modifier
            .padding(horizontal = 24.dp)
            .clip(CircleShape)
            .background(
                color = colorResource(
                    id = R.color.primary_blue,
                ),
            )
            .clickable { onConfirm() }
            .padding(vertical = 15.dp)
            .fillMaxWidth(),
        textAlign = TextAlign.Center,
        color = colorResource(
            id = R.color.white,
        ),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        text = stringResource(id = R.string.chat_room_tutorial_dialog_confirm),
    )
}
