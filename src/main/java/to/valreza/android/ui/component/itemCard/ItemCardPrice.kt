/*
 * Renders an item card's price as one bold brown line, plus a gray VAT line for text currencies.
 * The currency string is mapped to an icon type, a text type or null. That choice decides the
 * prefix built into the annotated string and whether the Text gets inline content. Icon currencies
 * insert a placeholder keyed by the type string, which getInlineTextContent fills with a bitmap of
 * the matching drawable.
 */
package to.valreza.android.ui.component.itemCard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette

@Composable
fun ItemCardPriceLayout(
    modifier: Modifier = Modifier,
    currency: String,
    price: String,
    vat: String?
) {
    // Matching is exact and case-sensitive; any other value gives null, so the bare price is drawn
    // with no prefix and no VAT line.
    val priceType: Any? = when (currency) {
        "hearts" -> ItemCardPriceIconType.HEART
        "gold" -> ItemCardPriceIconType.GOLD
        "krw" -> ItemCardPriceTextType.KRW
        "usd" -> ItemCardPriceTextType.USD
        "twd" -> ItemCardPriceTextType.TWD
        else -> null
    }

    val priceText = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = ColorPalette.brown,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        ) {
            // For "usd" and "1000" this yields "US$ 1000"; for "gold" it yields a placeholder
            // followed by "1000".
            when (priceType) {
                is ItemCardPriceIconType -> appendInlineContent(priceType.type)
                is ItemCardPriceTextType -> append("${priceType.text} ")
            }
            append(price)
        }
    }

    val priceModifier = modifier.fillMaxWidth()

    // Inline content is passed only for icon types, so the placeholder appended above always has
    // an entry under its key.
    when (priceType) {
        is ItemCardPriceIconType -> {
            Text(
                text = priceText,
                modifier = priceModifier,
                inlineContent = mapOf(
                    ItemCardPriceIconType.HEART.type to getInlineTextContent(priceType),
                    ItemCardPriceIconType.GOLD.type to getInlineTextContent(priceType)
                )
            )
        }

        else -> {
            Text(
                text = priceText,
                modifier = priceModifier,
            )
        }
    }

    // Icon currencies never show this line, even when vat is given.
    if (priceType is ItemCardPriceTextType && vat != null) {
        Text(
            text = stringResource(R.string.item_card_vat_included, priceType.text, vat),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.gray60),
            fontSize = 14.sp
        )
    }
}

@Preview
@Composable
private fun ItemCardPriceLayoutPreviewGold() {
    ItemCardPriceLayout(currency = "gold", price = "1000", vat = null)
}

@Preview
@Composable
private fun ItemCardPriceLayoutPreviewUsd() {
    ItemCardPriceLayout(currency= "usd", price = "1000", vat="10")
}

/**
 * Resolves the drawable through the current context and rasterizes it, then draws it inside a
 * fixed-size placeholder.
 */
@Composable
private fun getInlineTextContent(priceType: ItemCardPriceIconType): InlineTextContent {
    val icon = when (priceType) {
        ItemCardPriceIconType.HEART -> R.drawable.ic_heart_24
        ItemCardPriceIconType.GOLD -> R.drawable.ic_gold
    }

    // Null when the drawable cannot be loaded; the placeholder still reserves its space but draws
    // nothing.
    val imageBitmap = ContextCompat.getDrawable(
        LocalContext.current,
        icon
    )?.toBitmap()?.asImageBitmap()

    val density = LocalDensity.current

    // Placeholder takes text units, so the 19 by 16 dp box is converted with the current density
    // to keep its on-screen size.
    val placeholder = with(density) {
        Placeholder(
            width = 19.dp.toSp(),
            height = 16.dp.toSp(),
            placeholderVerticalAlign = PlaceholderVerticalAlign.Center
        )
    }

    return InlineTextContent(
        placeholder = placeholder,
        children = {
            if (imageBitmap != null) {
                // The end padding separates the icon from the digits, since no space follows
                // inline content.
                Image(
                    bitmap = imageBitmap,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 3.dp)
                        .fillMaxWidth()
                )
            }
        }
    )
}
