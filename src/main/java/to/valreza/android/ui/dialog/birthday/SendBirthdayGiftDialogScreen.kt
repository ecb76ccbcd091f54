/*
 * Draws the gift-sending dialog as stateless Compose UI. SendBirthdayGiftDialogScreen reads a
 * SendBirthdayGiftDialogUiState and stacks three parts: a header, a three-column gift grid and,
 * when the state allows, a quantity and send bar. Nothing here holds state, and every tap is
 * passed up through a lambda, so a selection, count change or close only shows once the caller
 * updates the state and the UI recomposes. Gift taps report the gift id, while the grid marks
 * selection by list index, so the state has to keep the two in step. The preview functions render
 * fixed sample data.
 */
package to.valreza.android.ui.dialog.birthday

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import to.valreza.android.R
import to.valreza.android.api.model.GiftExtraJson
import to.valreza.android.model.Gift
import to.valreza.android.ui.model.birthday.SendBirthdayGiftDialogUiState
import to.valreza.android.utils.formatInt

/**
 * Quantity stepper above a send button. The count is only shown and compared here; the caller owns
 * it and changes it in response to the plus and minus callbacks.
 */
@Composable
private fun SendBirthdayGiftDialogBottonLayout(
    giftCount: Int,
    selectedGiftPrice: Int,
    onPlusButtonClicked: () -> Unit,
    onMinusButtonClicked: () -> Unit,
    onSendButtonClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 8.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Aligned to the end, so the stepper sits at the right edge while the send button below
        // spans the full width.
        Row(
            modifier = Modifier.align(Alignment.End),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Minus control. clip comes before background so the gray fill is circular, and
            // clickable comes before padding(6) so the whole 32dp circle takes taps while the icon
            // is drawn inset.
            Image(
                painter = painterResource(R.drawable.ic_minus_send_gift),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(colorResource(R.color.gray20))
                    .clickable {
                        // Keeps the lower bound of 1: at a count of 1 the tap is dropped, so the
                        // callback never asks to go below 1. The plus control has no such guard,
                        // so any upper limit must come from the caller.
                        if (giftCount > 1) onMinusButtonClicked.invoke()
                    }
                    .padding(6.dp),
                colorFilter = ColorFilter.tint(
                    if (giftCount > 1) {
                        colorResource(R.color.black)
                    } else {
                        colorResource(R.color.gray50)
                    }
                )
            )

            // defaultMinSize keeps the label at least 32dp wide, so short counts such as 1 or 9
            // keep the same width; longer formatted numbers can widen it.
            Text(
                text = giftCount.formatInt(),
                modifier = Modifier
                    .defaultMinSize(minWidth = 32.dp)
                    .align(Alignment.CenterVertically),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            // Plus control is always tappable and always tinted black.
            Image(
                painter = painterResource(R.drawable.ic_plus_send_gift),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(colorResource(R.color.gray20))
                    .clickable { onPlusButtonClicked.invoke() }
                    .padding(6.dp),
                colorFilter = ColorFilter.tint(
                    colorResource(R.color.black)
                )
            )
        }

        // Send button. The outer padding sets the gap, clip plus background draw the blue pill,
        // then padding(16) insets the content. Because clickable precedes that inner padding, the
        // tap and ripple area is the whole pill rather than only the inset content region. Taps are
        // not gated on count or selection here.
        Box(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp
                )
                .fillMaxWidth()
                .clip(RoundedCornerShape(25.dp))
                .background(colorResource(R.color.primaryBlue))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = onSendButtonClicked
                )
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.align(Alignment.Center),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_heart),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
                // Fills gift_button_send with the price exactly as the caller passed it, grouped
                // by NumberFormatUtils; the count is not applied here, so any total must be worked
                // out upstream.
                Text(
                    text = stringResource(id = R.string.gift_button_send, selectedGiftPrice.formatInt()),
                    modifier = Modifier.padding(start = 4.dp),
                    color = colorResource(R.color.white),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

@Preview
@Composable
private fun SendBirthdayGiftDialogBottonLayoutPreview() {
    // A count of 1 shows the minus control in its gray, non-responsive state.
    SendBirthdayGiftDialogBottonLayout(1, 20000, {}, {}, {})
}

/**
 * Shows a spinner while items is null and the grid once a list arrives; an empty list renders an
 * empty grid, not the spinner.
 */
@Composable
private fun SendBirthdayGiftDialogGiftGrid(
    items: List<Gift>?,
    currentSelectedItemIndex: Int? = null,
    onGiftItemSelected: (String) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        if (items != null) {
            // Fixed(3) gives three equal columns, e.g. seven gifts fill rows of 3, 3 and 1.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.fillMaxWidth()
            ) {
                // Selection is by position: a null currentSelectedItemIndex, or one outside 0
                // until items.size, marks no cell. The index i itself is not passed on; the cell
                // reports its gift id.
                items(items.size) { i ->
                    SendBirthdayGiftDialogGiftItem(gift = items[i], isSelected = currentSelectedItemIndex == i, onGiftItemSelected)
                }
            }
        } else {
            CircularProgressIndicator()
        }
    }
}

@Composable
private fun SendBirthdayGiftDialogGiftItem(gift: Gift, isSelected: Boolean, onGiftItemSelected: (String) -> Unit) {
    // border comes before clickable and padding(12), so the outline wraps the whole cell and the
    // entire padded cell takes taps; the border turns red only when isSelected is true.
    Column(
        modifier = Modifier
            .border(
                border = BorderStroke(
                    1.dp,
                    if (isSelected) {
                        colorResource(R.color.primaryRed)
                    } else {
                        colorResource(R.color.gray30)
                    }
                )
            )
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple()
            ) { onGiftItemSelected(gift.id) }
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Loads gift.imageUrl at a fixed 80dp so cells line up whatever the source image size.
        AsyncImage(
            model = gift.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(80.dp)
                .align(Alignment.CenterHorizontally)
        )

        // Name is cut to one line with an ellipsis so long names do not change the cell height.
        Text(
            text = gift.name,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Row(
            modifier = Modifier
                .padding(top = 2.dp)
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_heart),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically)
            )
            // Price uses the same formatter as the stepper and the heart balance.
            Text(
                text = gift.price.formatInt(),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 2.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            )
        }
    }
}

@Preview
@Composable
private fun SendBirthdayGiftDialogGiftItemPreview() {
    // Selected sample cell, rendered with the red border; the click lambda does nothing.
    SendBirthdayGiftDialogGiftItem(
        gift = Gift("", "Gift", "", GiftExtraJson(emptyMap()), 1000, true, "Gift Desc", 1, ""),
        isSelected = true
    ) { }
}

/**
 * Title bar: heart balance, title and close icon share the row in weights 1:3:1, so after the 24dp
 * side padding the title box gets three fifths of the width and each side box one fifth.
 */
@Composable
private fun SendBirthdayGiftDialogHeader(
    heartCount: Int,
    onCloseButtonClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(42.dp)
            .padding(start = 24.dp, end = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        //하트
        Box(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_heart),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )

                // weight(1f) lets the number take the rest of the left box after the heart icon,
                // and it is left-aligned so it starts right after the icon.
                Text(
                    text = heartCount.formatInt(),
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                        .padding(start = 2.dp),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start
                )
            }
        }

        Box(
            modifier = Modifier
                .weight(3f)
                .align(Alignment.CenterVertically),
            contentAlignment = Alignment.TopStart
        ) {
            // Title is centered across its box and ellipsized if it does not fit in the middle
            // three fifths.
            Text(
                text = stringResource(R.string.send_gift_toolbar_title),
                modifier = Modifier.fillMaxWidth(),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis
            )
        }

        Box(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            contentAlignment = Alignment.TopStart
        ) {
            // Close icon sits at the end of the right box; clickable precedes padding(5), so the
            // whole 24dp circle is the tap area and the icon is drawn in the inner 14dp.
            Image(
                painter = painterResource(R.drawable.ic_close_toolbar),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .align(Alignment.CenterEnd)
                    .clickable { onCloseButtonClicked.invoke() }
                    .padding(5.dp)
            )
        }
    }
}

/**
 * Entry point for the dialog content. Apart from the rounded white background it sets no size, so
 * its width follows its children and the constraints the caller provides.
 */
@Composable
fun SendBirthdayGiftDialogScreen(
    uiState: SendBirthdayGiftDialogUiState,
    onGiftItemSelected: (String) -> Unit,
    onPlusButtonClicked: () -> Unit,
    onMinusButtonClicked: () -> Unit,
    onSendButtonClicked: () -> Unit,
    onCloseButtonClicked: () -> Unit,
) {
    // clip precedes background so the white fill takes the 24dp rounded top corners; the top
    // padding leaves room above the header.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .background(colorResource(R.color.white))
            .padding(top = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null heart count is shown as 0 rather than hiding the header.
        SendBirthdayGiftDialogHeader(uiState.heartCount ?: 0, onCloseButtonClicked)

        // giftList is passed through unchanged, so a null list shows the spinner until the state
        // supplies gifts.
        SendBirthdayGiftDialogGiftGrid(uiState.giftList, uiState.currentSelectedItemIndex, onGiftItemSelected)

        // When the flag is false the bottom bar is left out entirely, not just disabled, and the
        // count and price are not read.
        if (uiState.isSendGiftButtonLayoutVisible) {
            SendBirthdayGiftDialogBottonLayout(
                uiState.currentSelectedItemCount,
                uiState.currentSelectedItemPrice,
                onPlusButtonClicked,
                onMinusButtonClicked,
                onSendButtonClicked
            )
        }
    }
}

@Preview
@Composable
private fun SendBirthdayGiftDialogScreenPreview() {
    // Three sample gifts with the bottom bar shown, to check the full layout in one preview.
    SendBirthdayGiftDialogScreen(
        uiState = SendBirthdayGiftDialogUiState(
            true,
            20000,
            "g3",
            3,
            listOf(
                Gift("g1", "Gift", "", GiftExtraJson(emptyMap()), 1000, true, "Gift Desc", 2, ""),
                Gift("g2", "Gift", "", GiftExtraJson(emptyMap()), 1000, true, "Gift Desc", 3, ""),
                Gift("g3", "Gift", "", GiftExtraJson(emptyMap()), 1000, true, "Gift Desc", 4, "")
            )
        ),
        onGiftItemSelected = {  },
        onPlusButtonClicked = {  },
        onMinusButtonClicked = {  },
        onSendButtonClicked = {  },
        onCloseButtonClicked = {  }
    )
}
