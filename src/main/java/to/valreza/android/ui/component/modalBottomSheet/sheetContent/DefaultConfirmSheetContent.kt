/*
 * Builds the body of a confirmation bottom sheet: a header, a centred title, an optional
 * description and a row with a cancel button and a confirm button. It only lays out content and
 * holds no state. Each button passes its tap straight to the matching caller callback, so the
 * caller decides what confirming or cancelling does, including closing the sheet.
 */
package to.valreza.android.ui.component.modalBottomSheet.sheetContent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.ui.component.btns.ButtonSize
import to.valreza.android.ui.component.btns.FilledButtonPrimary
import to.valreza.android.ui.component.btns.OutlinedLightButton
import to.valreza.android.ui.compose.theme.ColorPalette

@Composable
fun DefaultConfirmSheetContent(
    modifier: Modifier = Modifier,
    title: String? = null,
    description: String? = null,
    confirmButtonTitle: String,
    cancelButtonTitle: String,
    onClickConfirmButton: () -> Unit,
    onClickCancelButton: () -> Unit,
) {
    // The caller's modifier applies only to this outer column. The text block and the button row
    // inside it are each padded on their own.
    Column(
        modifier = modifier,
    ) {
        Column(
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = 0.dp,
                    end = 20.dp,
                    bottom = 12.dp,
                ),
        ) {
            // The header comes first, above the title, and sits inside the inner column's 20 dp
            // side padding.
            DefaultBottomSheetHeader(Modifier, false)

            // A null title becomes an empty string, so this Text is always composed and its 24 dp
            // top and 12 dp bottom padding always take space. Long titles stop at two lines and
            // end with an ellipsis.
            Text(
                text = title ?: "",
                modifier =
                Modifier
                    .padding(
                        top = 24.dp,
                        bottom = 12.dp,
                    )
                    .align(Alignment.CenterHorizontally),
                color = ColorPalette.indigo,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            // A null, empty or whitespace-only description skips this Text entirely. Inside the
            // branch, the null check smart-casts description to a non-null String.
            if (!description.isNullOrBlank()) {
                Text(
                    text = description,
                    modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(
                            bottom = 12.dp,
                        ),
                    color = ColorPalette.brown,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }

        // The row is padded 20 dp on every side, so the buttons sit 20 dp below the text block.
        Row(
            modifier =
            Modifier
                .padding(
                    20.dp,
                ),
        ) {
            // Each button has weight 1f, so the two split the row's width equally. The 4 dp end
            // padding here plus 4 dp start padding on the confirm button leaves an 8 dp gap
            // between them.
            OutlinedLightButton(
                text = cancelButtonTitle,
                modifier =
                Modifier
                    .weight(1f)
                    .padding(end = 4.dp)
                    .fillMaxWidth(),
                size = ButtonSize.large,
                onClick = onClickCancelButton,
            )

            FilledButtonPrimary(
                text = confirmButtonTitle,
                modifier =
                Modifier
                    .weight(1f)
                    .padding(start = 4.dp)
                    .fillMaxWidth(),
                size = ButtonSize.large,
                onClick = onClickConfirmButton,
            )
        }
    }
}

@Composable
@Preview
fun DefaultConfirmSheetContentPreview() {
    // The sample description contains an explicit newline to show a centred two-line description.
    // Both callbacks do nothing.
    DefaultConfirmSheetContent(
        title = "타이틀 텍스트",
        description = "{닉네임}님은 더 이상 회원님을 팔로우하거나 \n메시지를 보낼 수 없습니다.",
        confirmButtonTitle = "차단하기",
        cancelButtonTitle = "취소",
        onClickConfirmButton = {},
        onClickCancelButton = {},
    )
}
