/*
 * Supplies the body of a tooltip about media attachments: one white 14sp text from a string
 * resource, padded 14dp sideways and 12dp vertically.
 */
package to.valreza.android.ui.chatroom.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette

/**
 * Holds no state; content() only emits UI and must be called from a composable scope.
 */
object ChatRoomMainInputOptionPanelTooltip {
    @Composable
    fun content() {
        Text(
            text = stringResource(R.string.chat_room_input_media_attachment_guide_tooltip),
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
            color = ColorPalette.white,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
