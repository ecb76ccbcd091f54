/*
 * Renders one text line for a chat album item: the author name in bold white, an inline creator
 * badge image, then the date in a gray style. The styled string carries a named inline-content
 * slot, and a density-based map supplies the badge composable for it. Text joins the two through
 * the shared "creatorBadge" key.
 */
package to.valreza.android.ui.chat.album

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R

@Composable
fun ChatRoomAlbumItemAuthor(
    authorName: String,
    date: String
) {
    // Name, badge and date are appended with no space between them, so the badge's own horizontal
    // padding is the only gap between name and date.
    val authorAndEtc = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = colorResource(id = R.color.white),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        ) {
            append(authorName)
        }

        // This id must equal the key in the inlineContent map below; if they differ, Text finds no
        // content for the slot and the badge is not drawn.
        appendInlineContent(
            id = "creatorBadge"
        )

        withStyle(
            SpanStyle(
                color = colorResource(id = R.color.newColorBlack47),
                fontSize = 14.sp
            )
        ) {
            append(date)
        }
    }

    // Placeholder size is given in dp and converted to sp with the current density
    val linkInlineContent =
        with(LocalDensity.current) {
            // The placeholder reserves 22 by 14 dp. The image's 4 dp start and end padding leave
            // 22 − 8 = 14 dp of width for the icon, and fillMaxHeight fits it to the 14 dp height.
            mapOf(
                "creatorBadge" to InlineTextContent(
                    Placeholder(
                        width = 22.dp.toSp(),
                        height = 14.dp.toSp(),
                        placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                    ),
                    children = {
                        Image(
                            modifier = Modifier
                                .padding(
                                    start = 4.dp,
                                    end = 4.dp
                                )
                                .fillMaxHeight(),
                            painter = painterResource(id = R.drawable.ic_creator),
                            contentDescription = null
                        )
                    }
                )
            )
        }

    Text(
        modifier = Modifier
            .fillMaxHeight(),
        text = authorAndEtc,
        inlineContent = linkInlineContent
    )
}

@Preview
@Composable
fun ChatRoomAlbumItemAuthorPreview() {
    // An overly long author name shows how the line looks when the name takes most of the width.
    ChatRoomAlbumItemAuthor("Very Very Very Very Very Long Long Long Long Long Author Name", "2021.01.01")
}
