/*
 * Renders a rounded white item card in Compose: an optional colored state line, a 50dp thumbnail
 * next to a column of caption, title, price and optional bottom caption, and an optional row of
 * action buttons underneath. Two overloads share this layout. The first takes color resource ids,
 * a sized thumbnail, a currency/price/VAT triple that it forwards to ItemCardPriceLayout, and
 * buttons described by ItemCardButton models. The second takes theme colors, one preformatted
 * price line, plain callbacks and a flag for the button row. Both read LocalContext only to build
 * Coil image requests, and the three previews at the end exercise both overloads.
 */
package to.valreza.android.ui.component.itemCard

import androidx.annotation.ColorRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import to.valreza.android.R
import to.valreza.android.ui.component.noRippleClickable
import to.valreza.android.ui.component.btns.ButtonSize
import to.valreza.android.ui.component.btns.FilledButtonGray
import to.valreza.android.ui.component.btns.IconButtonFilledGray
import to.valreza.android.ui.component.btns.IconButtonSize
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.itemCard.ItemCardButton

/**
 * Each optional section is drawn only when its inputs are non-null, so a caller hides the state
 * line, thumbnail image, bottom caption or button row by leaving those arguments out. The card
 * surface always carries a ripple click handler; when onCardClicked is null, a tap shows the
 * ripple and calls nothing.
 */
@Composable
fun ItemCardDetail(
    modifier: Modifier = Modifier,
    stateText: String? = null,
    @ColorRes stateTextColorResId: Int? = null,
    thumbnailUrl: String?,
    thumbnailWidth: Int?,
    thumbnailHeight: Int?,
    topCaption: String,
    title: String,
    currency: String,
    price: String,
    vat: String? = null,
    bottomCaption: String? = null,
    onCardClicked: (() -> Unit)? = null,
    primaryButton: ItemCardButton.PrimaryButton? = null,
    secondaryButton: ItemCardButton.SecondaryButton? = null,
) {
    // The context is read here, outside the layout lambdas, because ImageRequest.Builder below
    // needs it.
    val context = LocalContext.current

    // The modifier order shapes the result: clip comes before background and clickable, so both
    // the white fill and the ripple are cut to the 16dp rounded corners. Clickable comes before
    // padding, so the 16dp inset area responds to taps as well.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(id = R.color.white))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple()
            ) { onCardClicked?.invoke() }
            .padding(16.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The state line needs both the text and its color. If only one is given, for example
            // stateText = "x" with stateTextColorResId = null, nothing is drawn.
            if (stateText != null && stateTextColorResId != null) {
                Text(
                    text = stateText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 12.dp),
                    color = colorResource(stateTextColorResId),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The gray 8dp rounded background is what shows whenever the image is skipped or
                // has not loaded yet.
                Box(
                    modifier = Modifier
                        .size(50.dp)
                        .background(colorResource(id = R.color.gray20), RoundedCornerShape(8.dp))
                ) {
                    // All three values are required because Coil's Size takes both dimensions. The
                    // request is decoded at those pixel dimensions, for example 100 by 100, and
                    // then cropped to fill the 50dp box.
                    if (thumbnailUrl != null && thumbnailWidth != null && thumbnailHeight != null)
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data(thumbnailUrl)
                                .size(Size(thumbnailWidth, thumbnailHeight))
                                .build(),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(RoundedCornerShape(8.dp)),
                            contentScale = ContentScale.Crop
                        )
                }
                // weight(1f) gives this column all the row width left after the fixed 50dp
                // thumbnail and its 12dp gap, so long titles wrap here instead of pushing the
                // thumbnail out.
                Column(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .weight(1f)
                ) {
                    Text(
                        text = topCaption,
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(id = R.color.gray70),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Start
                    )
                    Text(
                        text = title,
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth(),
                        color = colorResource(id = R.color.gray100),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // Currency, price and vat are passed through unchanged; a null vat is
                    // forwarded as null.
                    ItemCardPriceLayout(
                        Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth(),
                        currency = currency,
                        price = price,
                        vat = vat
                    )
                    if (bottomCaption != null)
                        Text(
                            text = bottomCaption,
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .fillMaxWidth(),
                            color = colorResource(id = R.color.gray70),
                            fontSize = 14.sp
                        )
                }
            }
            // The secondary button is checked only inside this branch. A secondaryButton passed
            // without a primaryButton is therefore never shown.
            if (primaryButton != null) {
                Row(modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()) {
                    // weight(1f) lets the primary button take the row width left over after the
                    // optional 42dp circle and its 8dp start padding.
                    FilledButtonGray(
                        text = primaryButton.text,
                        modifier = Modifier.weight(1f),
                        size = ButtonSize.medium,
                        onClick = primaryButton.onClick
                    )

                    if (secondaryButton != null) {
                        // The circle background is painted first and clip is applied before
                        // clickable, so the ripple stays inside the 42dp circle. The 18dp icon is
                        // centered and tinted with the model's iconTintRes.
                        Box(
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .size(42.dp)
                                .background(ColorPalette.offWhite, CircleShape)
                                .clip(CircleShape)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(),
                                    onClick = secondaryButton.onClick
                                )
                        ) {
                            Image(
                                painter = painterResource(id = secondaryButton.iconRes),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(18.dp)
                                    .align(Alignment.Center),
                                colorFilter = ColorFilter.tint(colorResource(secondaryButton.iconTintRes))
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Here the button row is controlled by isButtonVisible rather than by nullable models, and when it
 * is shown the icon button always sits beside the primary one. A card tap is wired only when
 * onClick is non-null, and then it has no ripple.
 */
@Composable
fun ItemCardDetail(
    modifier: Modifier = Modifier,
    stateDescription: String? = null,
    stateDescriptionColor: Color = ColorPalette.indigo,
    thumbnailUrl: String? = null,
    topCaption: String,
    title: String,
    priceDescription: String? = null,
    bottomCaption: String? = null,
    isButtonVisible: Boolean = true,
    primaryButtonTitle: String? = null,
    onClick: (() -> Unit)? = null,
    onClickPrimaryButton: (() -> Unit)? = null,
    onClickSecondaryButton: (() -> Unit)? = null,
) {
    // The context is captured for the ImageRequest built in the thumbnail box.
    val context = LocalContext.current

    // then() with an empty Modifier adds nothing when onClick is null, so the card gets no click
    // handling at all in that case.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(ColorPalette.white)
            .then(
                if (onClick != null) Modifier.noRippleClickable { onClick() } else Modifier
            )
            .padding(16.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Only the text is needed here; the color falls back to ColorPalette.indigo when the
            // caller gives none.
            if (stateDescription != null) {
                Text(
                    text = stateDescription,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 12.dp),
                    color = stateDescriptionColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                Box(
                    modifier = Modifier
                        .size(50.dp)
                        .background(colorResource(id = R.color.gray20), RoundedCornerShape(8.dp))
                ) {
                    // The image is composed even when thumbnailUrl is null. No explicit size is
                    // requested, and the modifier only centers the image in the 50dp box rather
                    // than filling it.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(thumbnailUrl)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center),
                        contentScale = ContentScale.Crop
                    )
                }
                Column(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .weight(1f)
                ) {
                    Text(
                        text = topCaption,
                        modifier = Modifier.fillMaxWidth(),
                        color = ColorPalette.gray,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Start
                    )
                    Text(
                        text = title,
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth(),
                        color = ColorPalette.indigo,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )

                    // The price line has no top padding of its own, so it sits directly under the
                    // title, which already carries an 8dp top gap.
                    if (priceDescription != null)
                        Text(
                            text = priceDescription,
                            modifier = Modifier.fillMaxWidth(),
                            color = ColorPalette.lightGray,
                            fontSize = 14.sp
                        )

                    // Unlike the price line, the bottom caption keeps an 8dp top gap.
                    if (bottomCaption != null)
                        Text(
                            text = bottomCaption,
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .fillMaxWidth(),
                            color = ColorPalette.gray,
                            fontSize = 14.sp
                        )
                }
            }

            // spacedBy(8dp) puts the gap between the two buttons, instead of the start padding the
            // first overload uses.
            if (isButtonVisible) {
                Row(modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // A null primaryButtonTitle is shown as an empty label, and
                    // onClickPrimaryButton is passed through as given.
                    FilledButtonGray(
                        text = primaryButtonTitle ?: "",
                        modifier = Modifier.weight(1f),
                        size = ButtonSize.medium,
                        onClick = onClickPrimaryButton
                    )

                    // The icon is fixed to ic_more_white; callers can only change what the tap
                    // does.
                    IconButtonFilledGray(
                        vectorIconResource = R.drawable.ic_more_white,
                        modifier = Modifier,
                        size = IconButtonSize.medium,
                        onClick = onClickSecondaryButton
                    )
                }
            }
        }
    }
}


/**
 * Preview of the first overload with all three thumbnail values set, so the AsyncImage branch is
 * composed even though the URL is empty.
 */
@Preview
@Composable
private fun ItemCardDetailPreview() {
    ItemCardDetail(
        thumbnailUrl = "",
        thumbnailWidth = 100,
        thumbnailHeight = 100,
        topCaption = "topCaption",
        title = "title",
        currency = "usd",
        price = "1000",
        bottomCaption = "bottomCaption",
        primaryButton = ItemCardButton.PrimaryButton(onClick = {}, text = "PrimaryButton")
    )
}

/**
 * Preview of the second overload with every optional text set and buttons visible; onClick is
 * null, so the card itself is not clickable.
 */
@Preview
@Composable
private fun ItemCardDetailPreview2() {
    ItemCardDetail(
        stateDescription = "발송완료",
        stateDescriptionColor = ColorPalette.azure,
        topCaption = "YYYY년 MM월 DD일 00:00",
        title = "스토어 상품 구매",
        priceDescription = "(기타 수수료 KRW 000 포함)",
        bottomCaption = "{user}님의 {title} 구매",
        isButtonVisible = true,
        primaryButtonTitle = "구매확정",
        onClick = null,
        onClickPrimaryButton = {  },
        onClickSecondaryButton = { },
    )
}

/**
 * No primaryButton is given, so the whole button row is left out; vat and the state line are
 * omitted as well.
 */
@Preview
@Composable
private fun ItemCardDetailPreview_buttonLess() {
    ItemCardDetail(
        thumbnailUrl = "",
        thumbnailWidth = 100,
        thumbnailHeight = 100,
        topCaption = "topCaption",
        title = "title",
        currency = "usd",
        price = "1000",
        bottomCaption = "bottomCaption",
    )
}
