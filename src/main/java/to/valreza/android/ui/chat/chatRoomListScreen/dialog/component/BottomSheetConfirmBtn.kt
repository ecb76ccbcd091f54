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

import j0.o_2

import p1.b_2
import p1.i_2

import z1.h_2
import z1.z_2

import to.valreza.android.R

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
            .padding(horizontal = h_2.j(24))
            .clip(o_2.k())
            .background(
                color = b_2.a(
                    id = R.color.primary_blue,
                ),
            )
            .clickable { onConfirm() }
            .padding(vertical = h_2.j(15))
            .fillMaxWidth(),
        textAlign = TextAlign.b.a(),
        color = b_2.a(
            id = R.color.white,
        ),
        fontSize = z_2.m(14),
        fontWeight = FontWeight.b.c(),
        text = i_2.d(id = R.string.chat_room_tutorial_dialog_confirm),
    )
}
