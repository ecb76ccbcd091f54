/*
 * Lays out the fixed message area of a modal bottom sheet as a full-width column. It stacks a bold
 * centred title, then a lighter centred body, then whatever button content the caller passes in.
 * Both texts use the same 40.dp side insets. Only the title gets top spacing, so the content
 * starts 24.dp below the top of the column.
 */
package to.valreza.android.ui.component.modalBottomSheet.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R

/**
 * The buttons lambda runs inside the Column after both texts, so what it emits stacks under the
 * body with the Start alignment. The only gap between them is the body's 12.dp bottom padding.
 */
@Composable
fun BottomSheetLayout(title: String, body: String, buttons: @Composable () -> Unit) {

    // Each Text chains two padding calls, and the insets add up. The title gets 40.dp on each
    // side, 24.dp above and 12.dp below; the body gets the same sides but only 12.dp below.
    // Alignment.Start affects only the buttons content, since both Texts fill the width and centre
    // their own lines.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Title
        Text(
            text = title,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 40.dp,
                    )
                    .padding(
                        top = 24.dp,
                        bottom = 12.dp,
                    ),
            style =
                TextStyle(
                    color = colorResource(R.color.gray100),
                    fontSize = 20.sp,
                    fontWeight = FontWeight(700),
                    textAlign = TextAlign.Center,
                    lineHeight = 26.sp,
                ),
        )

        // Body
        Text(
            text = body,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 40.dp,
                    )
                    .padding(
                        bottom = 12.dp,
                    ),
            style =
                TextStyle(
                    color = colorResource(R.color.gray90),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    textAlign = TextAlign.Center,
                ),
        )

        // Caller-provided buttons
        buttons()
    }
}
