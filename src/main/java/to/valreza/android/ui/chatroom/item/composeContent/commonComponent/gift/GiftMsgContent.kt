/*
 * Renders one gift message in a chat item: the gift image on the left, and on the right a count
 * line (an "X" followed by the count in large bold type) above a gray description. The image URL
 * and the description arrive as flows and are collected as Compose state, so the item redraws
 * whenever either emits; a null flow leaves its slot blank.
 */
package to.valreza.android.ui.chatroom.item.composeContent.commonComponent.gift

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import kotlinx.coroutines.flow.Flow
import to.valreza.android.R
import to.valreza.android.utils.toPixelInt

@Composable
fun GiftMsgContent(giftImg: Flow<String>?, giftCount: String, giftDescription: Flow<String>?) {
    // .value takes the plain number of the dimension without units, which toPixelInt then turns
    // into the request size together with the context.
    val giftImgSize = dimensionResource(R.dimen.chat_item_gift_size).value
    val context = LocalContext.current
    // remember has no keys, so the size is worked out once when the item first composes and is
    // reused on every recomposition.
    val coilSize = remember { Size(giftImgSize.toPixelInt(context), giftImgSize.toPixelInt(context)) }
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Before the first emission, or when giftImg is null, this is null, so the request carries
        // no data and no image shows.
        val giftImgData = giftImg?.collectAsState(initial = null)?.value
        // Coil loads the image at coilSize, while the modifier lays it out at a fixed 80 dp.
        AsyncImage(
            ImageRequest.Builder(context)
                .data(giftImgData)
                .size(coilSize)
                .build(),
            modifier = Modifier
                .size(80.dp),
            contentDescription = null,
        )
        Column (
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "X",
                    color = colorResource(id = R.color.black),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = giftCount,
                    color = colorResource(id = R.color.black),
                    fontSize = 32.sp,
                    fontWeight = FontWeight(800),
                )
            }
            // Shows an empty line until the flow emits, and always when giftDescription is null.
            Text(
                text = giftDescription?.collectAsState(initial = "")?.value ?: "",
                color = colorResource(id = R.color.gray70),
                fontSize = 14.sp,
            )
        }
    }
}
