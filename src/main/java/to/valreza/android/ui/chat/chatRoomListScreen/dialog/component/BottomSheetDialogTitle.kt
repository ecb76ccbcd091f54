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



import to.valreza.android.R
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
public fun BottomSheetDialogTitle(title: String) {

    Box(
        contentAlignment = Alignment.Center,
    ) {
        // The align modifier on this Text takes precedence over the Box's contentAlignment for
        // this child, and since it is the only child, contentAlignment affects nothing else.
        Text(
            modifier = androidx.compose.ui.Modifier
                .padding(horizontal = 24.dp, vertical = 8.dp)
                .align(Alignment.Center),
            text = title,
            color = colorResource(id = R.color.gray100),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
