/*
 * Draws a compact white card with rounded corners: a square thumbnail slot on the left and a
 * column of caption, bold title and price on the right. The caller supplies all content as plain
 * values. The thumbnail stays a gray placeholder unless URL, width and height are all non-null,
 * and only then does Coil fetch the image. Price display is handed to ItemCardPriceLayout.
 */
package to.valreza.android.ui.component.itemCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import to.valreza.android.R

/**
 * This composable holds no state, so everything it shows comes from its arguments. The caller's
 * modifier is applied first, so the width, background and padding below stack on top of whatever
 * the caller set.
 */
@Composable
fun ItemCardSimple(
    modifier: Modifier = Modifier,
    topCaption: String,
    title: String,
    currency: String,
    price: String,
    thumbnailUrl: String?,
    thumbnailWidth: Int?,
    thumbnailHeight: Int?
) {
    // ImageRequest.Builder needs an Android Context. LocalContext can only be read during
    // composition, so it is captured here, before the image branch.
    val context = LocalContext.current

    // The background is applied before the padding, so the white rounded fill covers the whole
    // card and the 16dp inset only moves the content inward.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = colorResource(id = R.color.white),
                shape = RoundedCornerShape(size = 16.dp)
            )
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // CenterVertically keeps the fixed-height thumbnail centred against the text column, whose
        // height grows when the title wraps.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // The fixed 50dp box keeps the layout the same whether or not an image loads. Its gray
            // 8dp-rounded background is what shows when nothing is drawn on top.
            Box(
                modifier = Modifier
                    .size(50.dp)
                    .background(
                        shape = RoundedCornerShape(8.dp),
                        color = colorResource(R.color.gray20)
                    )
            ) {
                // The thumbnail is only loaded when its URL and size are all known
                if (
                    thumbnailUrl != null
                    && thumbnailWidth != null
                    && thumbnailHeight != null
                ) {
                    // The requested size comes from the supplied thumbnail dimensions, not from
                    // the 50dp box. Crop fills the square, and clip uses the same 8dp radius as
                    // the placeholder so the corners match.
                    AsyncImage(
                        model = ImageRequest
                            .Builder(context)
                            .data(thumbnailUrl)
                            .size(Size(thumbnailWidth, thumbnailHeight))
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(8.dp)),
                        contentScale = ContentScale.Crop,
                    )
                }
            }

            // weight(1f) gives the column all the row width left after the 50dp box and the 12dp
            // gap, so long text wraps instead of pushing past the card.
            Column(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = topCaption,
                    textAlign = TextAlign.Start,
                    color = colorResource(id = R.color.gray70),
                    fontSize = 14.sp,
                )

                Text(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                    text = title,
                    color = colorResource(id = R.color.gray100),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )

                // VAT is always null here, so this card never shows a VAT line.
                ItemCardPriceLayout(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                    currency = currency,
                    price = price,
                    vat = null,
                )
            }
        }
    }
}

@Composable
@Preview
fun ItemCardSimplePreview() {
    // The thumbnail arguments are null, so the preview shows the gray placeholder.
    ItemCardSimple(
        topCaption = "UserName",
        title = "Item Title",
        currency = "usd",
        price = "1000",
        thumbnailUrl = null,
        thumbnailWidth = null,
        thumbnailHeight = null
    )
}
