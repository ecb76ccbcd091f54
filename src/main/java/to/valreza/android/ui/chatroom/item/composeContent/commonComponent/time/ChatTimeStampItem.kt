/*
 * Shows an already formatted chat time as small gray text, and includes a preview with a sample
 * value.
 */
package to.valreza.android.ui.chatroom.item.composeContent.commonComponent.time

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import to.valreza.android.R

@Composable
fun ChatTimeStampItem(timeStamp: String, modifier: Modifier = Modifier) {
    // The time is formatted elsewhere; this only styles it, so the string appears exactly as it is
    // passed in.
    Text(
        text = timeStamp,
        modifier = modifier,
        color = colorResource(R.color.gray60),
        fontSize = 12.sp
    )
}

@Preview
@Composable
fun ChatTimestampItemPreview(){
    ChatTimeStampItem("오전 07:40")
}
