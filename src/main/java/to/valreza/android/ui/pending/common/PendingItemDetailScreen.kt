/*
 * Renders a detail screen for a pending reward item with Jetpack Compose, stacking a title block,
 * an item card, two status rows, a shipping card and action buttons in one column.
 * PendingItemDetailScreen takes all its data as plain parameters and hands slices of it to the
 * smaller composables TitleLayout, PendingStatusLayout and TrackingNumberCard. Those composables
 * hold no state and only display what they are given. Every recomposition therefore redraws from
 * the parameters alone. Each composable has a matching @Preview function that feeds fixed sample
 * values so it can be viewed in the IDE preview pane.
 */
package to.valreza.android.ui.pending.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import to.valreza.android.ui.component.btns.ButtonSize
import to.valreza.android.ui.component.btns.FilledButtonPrimary
import to.valreza.android.ui.component.btns.FilledButtonWhite
import to.valreza.android.ui.component.itemCard.ItemCardSimple
import to.valreza.android.ui.compose.theme.ColorPalette

/**
 * Builds the full screen from its parameters. The title defaults to null and is passed straight to
 * TitleLayout, which then leaves out the heading. The desc parameter is non-null here, so the
 * description line is always shown. Both status strings are displayed exactly as given, with no
 * mapping.
 */
@Composable
fun PendingItemDetailScreen(
    title: String? = null,
    desc: String,
    celebName: String,
    rewardTitle: String,
    rewardPrice: String,
    rewardCurrency: String,
    thumbnailUrl: String,
    thumbnailWidth: Int,
    thumbnailHeight: Int,
    rewardReceiveStatus: String,
    rewardShipmentStatus: String,
) {
    // Copies the surrounding theme's colors and replaces only background with offWhite. Scaffold
    // takes its default backgroundColor from colors.background, so the whole screen is painted
    // off-white while every other color is inherited unchanged.
    MaterialTheme(
        colors = MaterialTheme.colors.copy(
            background = ColorPalette.offWhite
        )
    ) {
        // Scaffold passes innerPadding, which makes room for the top bar. The Column applies that
        // padding before its own 16dp, so content starts below the toolbar and is then inset on
        // all sides.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                MyToolbar(
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {

                    },
                    actions = {

                    },
                )
            }
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
            ) {
                TitleLayout(title = title, desc = desc)
                // Every argument after modifier is positional, so their order must match
                // ItemCardSimple's parameter list. Note that rewardCurrency is passed before
                // rewardPrice here.
                ItemCardSimple(
                    modifier = Modifier
                        .padding(top = 40.dp)
                        .fillMaxWidth(),
                    celebName,
                    rewardTitle,
                    rewardCurrency,
                    rewardPrice,
                    thumbnailUrl,
                    thumbnailWidth,
                    thumbnailHeight
                )
                // The 40dp top padding separates the status rows from the item card above. The
                // 16dp bottom padding spaces them from the shipping card below.
                PendingStatusLayout(
                    modifier = Modifier
                        .padding(top = 40.dp, bottom = 16.dp)
                        .fillMaxWidth(),
                    rewardReceiveStatus = rewardReceiveStatus,
                    shippingStatus = rewardShipmentStatus,
                )
                TrackingNumberCard(
                    modifier = Modifier
                        .padding(bottom = 40.dp)
                        .fillMaxWidth(),
                    shippingCarrier = "USPS",
                    trackingNumber = "12341234",
                )
                // The button label comes from string resources, so it follows the device locale.
                FilledButtonPrimary(
                    text = stringResource(R.string.pending_item_button_enter_tracking_number),
                    modifier = Modifier.fillMaxWidth(),
                    size = ButtonSize.medium,
                    onClick = { },
                )
                // The 8dp top padding separates this button from the primary button above it.
                FilledButtonWhite(
                    text = stringResource(R.string.pending_item_button_go_to_studio),
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                    size = ButtonSize.medium,
                    onClick = { },
                )
                FilledButtonWhite(
                    text = "",
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                    size = ButtonSize.large,
                    onClick = { },
                )
            }
        }
    }
}

/**
 * Supplies fixed sample values so the whole screen can be rendered in the IDE preview.
 */
@Preview
@Composable
fun PendingItemDetailScreenPreview() {
    PendingItemDetailScreen(
        title = "this is title",
        desc = "this is desc",
        celebName = "sample_creator",
        rewardTitle = "roulette",
        rewardPrice = "1000",
        rewardCurrency = "gold",
        thumbnailUrl = "",
        thumbnailWidth = 100,
        thumbnailHeight = 100,
        rewardReceiveStatus = "SHIPPED",
        rewardShipmentStatus = "SHIPPED"
    )
}

/**
 * Shows two label/value rows for the receive status and the shipping status. SpaceBetween pushes
 * each label to the left edge and its value to the right edge. The values are shown verbatim, so
 * the caller must format them before passing them in.
 */
@Composable
fun PendingStatusLayout(
    modifier: Modifier = Modifier,
    rewardReceiveStatus: String,
    shippingStatus: String,
) {
    // The caller's modifier comes first in the chain. Any padding it carries therefore wraps
    // outside the fillMaxWidth added here.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = stringResource(R.string.pending_item_receive_confirm_status_label),
                color = ColorPalette.indigo,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = rewardReceiveStatus,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        // The 40dp top padding sets the gap between the two status rows.
        Row(
            modifier = Modifier
                .padding(top = 40.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = stringResource(R.string.pending_item_shipping_status_label),
                color = ColorPalette.indigo,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = shippingStatus,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

@Preview
@Composable
fun PendingStatusLayoutPreview() {
    PendingStatusLayout(
        rewardReceiveStatus = "NO",
        shippingStatus = "NO",
    )
}

/**
 * Emits each Text only when its argument is non-null. With both arguments null, the Column has no
 * children and takes no height, though it still fills the available width.
 */
@Composable
fun TitleLayout(
    modifier: Modifier = Modifier,
    title: String? = null,
    desc: String? = null
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        if (title != null) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = title,
                color = ColorPalette.indigo,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        // The 4dp top padding applies even when title is null, so a description shown on its own
        // starts 4dp lower.
        if (desc != null) {
            Text(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth(),
                text = desc,
                color = ColorPalette.gray,
                fontSize = 14.sp,
            )
        }
    }
}

@Preview
@Composable
fun TitleLayoutPreview() {
    TitleLayout(
        title = "This is title",
        desc = "this is desc",
    )
}

/**
 * Draws the shipping carrier and tracking number as two brown lines on a white rounded card.
 */
@Composable
fun TrackingNumberCard(
    modifier: Modifier = Modifier,
    shippingCarrier: String,
    trackingNumber: String
) {
    // Background is applied before padding, so the white rounded shape covers the full box and the
    // 16dp only insets the text. Reversing the order would shrink the white area inside the
    // padding.
    Box(
        modifier = modifier
            .background(color = ColorPalette.white, shape = RoundedCornerShape(16.dp))
            .padding(16.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = shippingCarrier,
                color = ColorPalette.brown,
                fontSize = 16.sp,
            )
            Text(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                text = trackingNumber,
                color = ColorPalette.brown,
                fontSize = 16.sp,
            )
        }
    }
}

/**
 * Renders the card with sample carrier and number values for the IDE preview.
 */
@Preview
@Composable
fun TrackingNumberCardPreview() {
    TrackingNumberCard(shippingCarrier = "UPS", trackingNumber = "12341234")
}
