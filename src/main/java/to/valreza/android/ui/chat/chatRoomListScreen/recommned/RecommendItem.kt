/*
 * Draws one row of a recommendation list with an avatar, a name and description column, and a
 * fixed talk label. A tap anywhere on the row reports the item's uid through onItemClicked. The
 * description is a flow collected as Compose state, so the row recomposes whenever the flow emits
 * a new value. The preview renders the row with the shared sample item.
 */
package to.valreza.android.ui.chat.chatRoomListScreen.recommned

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.collectAsState
import to.valreza.android.R
import to.valreza.android.ui.component.profileImage.ProfileImage
import to.valreza.android.ui.component.profileImage.ProfileImageSize
import to.valreza.android.ui.model.chatRoomList.RecommendUiItem

@Composable
fun RecommendItem(
    recommendItem: RecommendUiItem,
    onItemClicked: (uid: String) -> Unit,
) {
    Row(
        modifier = Modifier
            .clickable {
                onItemClicked(recommendItem.uid)
            }
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 10.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ProfileImage(
            info = recommendItem.profileImageInfo,
            size = ProfileImageSize.Small,
        )

        Spacer(
            modifier = Modifier.width(10.dp)
        )

        // weight(1f) gives this column whatever width the avatar, spacers and label leave over, so
        // long text is cut off instead of pushing the label out of the row.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // maxLines is 1 with no overflow setting, so the default clip cuts a long name off
            // without an ellipsis.
            Text(
                text = recommendItem.name,
                color = colorResource(R.color.colorTextBlack),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
            )

            Spacer(
                modifier = Modifier.height(3.dp)
            )

            // The empty string is shown until the flow first emits; each later emission replaces
            // the text and recomposes this line.
            Text(
                text = recommendItem.description.collectAsState("").value,
                color = colorResource(R.color.colorTextGrey),
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        Spacer(modifier = Modifier.width(16.dp))

        // The label has no click handler of its own, so tapping it falls through to the row and
        // reports the same uid.
        Text(
            text = stringResource(R.string.recommend_list_item_talk),
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .background(colorResource(R.color.colorValrezaRed))
                .widthIn(min = 90.dp)
                .padding(
                    horizontal = 16.dp,
                    vertical = 7.dp,
                ),
            color = colorResource(R.color.white),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
        )
    }
}

@Preview
@Composable
fun RecommendItemPv() {
    // The empty callback lets the preview render without wiring any navigation.
    RecommendItem(sampleItem, onItemClicked = {})
}
