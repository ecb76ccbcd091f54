/*
 * Shows the given bottom sheet title as bold, padded Text inside a Box, with no state or
 * callbacks.
 */
package to.valreza.android.ui.chat.chatRoomListScreen.dialog.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight

import p1.b_2

import z1.h_2
import z1.z_2

import to.valreza.android.R

@Composable
public fun BottomSheetDialogTitle(title: String) {

    Box(
        contentAlignment = Alignment.a.C(),
    ) {
        // The align modifier on this Text takes precedence over the Box's contentAlignment for
        // this child, and since it is the only child, contentAlignment affects nothing else.
        Text(
            modifier = androidx.compose.ui.Modifier
                .padding(horizontal = h_2.j(24), vertical = h_2.j(8))
                .align(Alignment.a.i()),
            text = title,
            color = b_2.a(id = R.color.gray100),
            fontSize = z_2.m(20),
            fontWeight = FontWeight.b.c(),
        )
    }
}
