/*
 * Lays out the body of a notice bottom sheet as a full-width column: a top gap, a title, a
 * centered body paragraph and a single confirm button. The caller supplies both strings and the
 * action run on confirm, and a preview renders the layout with sample text.
 */
package to.valreza.android.ui.chatroom.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import to.valreza.android.ui.chat.chatRoomListScreen.dialog.component.BottomSheetConfirmBtn
import to.valreza.android.ui.chat.chatRoomListScreen.dialog.component.BottomSheetDialogTitle

@Composable
fun MisaToNoticeDialogContent(
    title: String,
    body: String,
    onConfirm: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Fixed gaps of 32, 16 and 8 dp set the space above the title, between the body and the
        // button, and below the button.
        Spacer(modifier = Modifier.height(32.dp))
        BottomSheetDialogTitle(title)
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 8.dp),
            text = body,
            style = TextStyle(
                color = colorResource(R.color.gray90),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center,
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        BottomSheetConfirmBtn(onConfirm)
        Spacer(modifier = Modifier.height(8.dp))
    }
}


/**
 * This is for previews only, and the empty confirm lambda makes the button do nothing.
 */
@Preview
@Composable
fun MisaToNoticeDialogContentPv() {
    MisaToNoticeDialogContent(
        title = "타이틀",
        body = "AI Twin은 실제 크리에이터의 모든 정보를 알지 못하며, AI Twin과 실제 크리에이터의 의견은 다릅니다. 실제 크리에이터는 AI Twin과의 대화를 확인할 수 없습니다.",
        onConfirm = {}
    )
}
