/*
 * Shows a list of received birthday gifts, loaded page by page, in a fixed-height panel with a
 * play button above it and a close button pinned over the bottom of the list. The caller passes in
 * `LazyPagingItems` and two click callbacks. `ReceivedBirthdayGiftDialogScreen` builds the frame
 * and hands each loaded entry to `ReceivedBirthdayGiftDialogItem`, which draws one row. Clicks
 * only leave through the callbacks, and the composables keep no state of their own. The previews
 * wrap a fixed list in `PagingData` and collect it the same way a real pager would be collected.
 */
package to.valreza.android.ui.dialog.birthday

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import coil.compose.AsyncImage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import org.threeten.bp.Instant

import to.valreza.android.data.model.gift.ReceivedBirthdayGiftItem
import to.valreza.android.model.Profile
import to.valreza.android.utils.formatInt

/**
 * Four gift entries with gold amounts from 1000 up to 1999990000, and one profile name long enough
 * to hit the single-line ellipsis, so the preview shows wide formatted numbers and truncated
 * names.
 */
private val sampleGiftItems = listOf(
    ReceivedBirthdayGiftItem(
        id = "",
        receivedAt = Instant.now(),
        text = "",
        goldReceived = 123456678,
        amount = 12345,
        giftImageUrl = "",
        profile = Profile(
            uid = "",
            userType = "fan",
            username = "sample_fan",
            name = "Sample Fan name name name name",
            displayName = "Sample Fan displayName",
            profileUrl = "",
            description = "Sample Fan Description",
            isDefaultProfile = true,
            locale = "US",
            isSexualCeleb = true,
            isBirthdayToday = false,
            sexualLevel = 19,
            isAiLabelVisible = true
        )
    ),
    ReceivedBirthdayGiftItem(
        id = "",
        receivedAt = Instant.now(),
        text = "",
        goldReceived = 9876,
        amount = 98765,
        giftImageUrl = "",
        profile = Profile(
            uid = "",
            userType = "fan",
            username = "sample_fan",
            name = "Sample Fan name",
            displayName = "Sample Fan displayName",
            profileUrl = "",
            description = "Sample Fan Description",
            isDefaultProfile = true,
            locale = "US",
            isSexualCeleb = true,
            isBirthdayToday = false,
            sexualLevel = 19,
            isAiLabelVisible = true
        )
    ),
    ReceivedBirthdayGiftItem(
        id = "",
        receivedAt = Instant.now(),
        text = "",
        goldReceived = 1999990000,
        amount = 1000000000,
        giftImageUrl = "",
        profile = Profile(
            uid = "",
            userType = "fan",
            username = "sample_fan",
            name = "Sample Fan name",
            displayName = "Sample Fan displayName",
            profileUrl = "",
            description = "Sample Fan Description",
            isDefaultProfile = true,
            locale = "US",
            isSexualCeleb = true,
            isBirthdayToday = false,
            sexualLevel = 19,
            isAiLabelVisible = true
        )
    ),
    ReceivedBirthdayGiftItem(
        id = "",
        receivedAt = Instant.now(),
        text = "",
        goldReceived = 1000,
        amount = 1,
        giftImageUrl = "",
        profile = Profile(
            uid = "",
            userType = "fan",
            username = "sample_fan",
            name = "Sample Fan name",
            displayName = "Sample Fan displayName",
            profileUrl = "",
            description = "Sample Fan Description",
            isDefaultProfile = true,
            locale = "US",
            isSexualCeleb = true,
            isBirthdayToday = false,
            sexualLevel = 19,
            isAiLabelVisible = true
        )
    )
)

/**
 * `PagingData.from` turns the fixed list into one fully loaded page with no further loads, and the
 * `MutableStateFlow` hands that page to any collector straight away.
 */
private fun pagingGiftItems(): Flow<PagingData<ReceivedBirthdayGiftItem>> =
    MutableStateFlow(PagingData.from(sampleGiftItems))

/**
 * One row: a circular 48dp sender avatar, a flexible text column (name, message, gold amount),
 * then a circular 48dp gift image at the end.
 */
@Composable
private fun ReceivedBirthdayGiftDialogItem(item: ReceivedBirthdayGiftItem) {
    // Read here, outside the layout lambdas, because `getSafeName` below takes a `Context`.
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        // A plain Int that is turned into dp where it is used.
        val profilePhotoSize = 48
        AsyncImage(
            modifier = Modifier
                .padding(end = 10.dp)
                .size(profilePhotoSize.dp)
                .clip(shape = CircleShape),
            model = item.profile.safeProfileUrl,
            contentDescription = null
        )
        // `weight(1f)` gives this column all the width left after the two fixed images and their
        // paddings, so long text is cut off with an ellipsis instead of pushing the gift image off
        // the row.
        Column(modifier = Modifier.weight(1f)) {
            // Inside this scope, `profile` and the right-hand `text` resolve to the item's own
            // properties, so `text = text` passes `item.text`.
            with(item) {
                // The sender name is capped at one line and ends in an ellipsis when it overflows.
                Text(
                    text = profile.getSafeName(context),
                    color = colorResource(to.valreza.android.R.color.gray90),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // The gift message gets at most two lines before it is cut off.
                Text(
                    text = text,
                    color = colorResource(to.valreza.android.R.color.gray70),
                    fontSize = 14.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // The gold line sits 4dp below the message and pairs a 16dp icon with the formatted
            // amount.
            Row(
                modifier = Modifier.padding(top = 4.dp)
            ) {
                // Centered vertically so the 16dp icon lines up with the 14sp text beside it.
                Image(
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.CenterVertically),
                    painter = painterResource(to.valreza.android.R.drawable.ic_gold),
                    contentDescription = null
                )
                // The amount is formatted through `NumberFormatUtils.formatInt` rather than shown
                // as the raw number.
                Text(
                    modifier = Modifier
                        .padding(start = 2.dp)
                        .align(Alignment.CenterVertically),
                    text = item.goldReceived.formatInt(),
                    color = colorResource(to.valreza.android.R.color.gray70),
                    fontSize = 14.sp
                )
            }
        }
        // Same size and clip as the avatar, so the row is balanced at both ends.
        AsyncImage(
            modifier = Modifier
                .padding(start = 8.dp)
                .size(48.dp)
                .clip(shape = CircleShape),
            model = item.giftImageUrl,
            contentDescription = null
        )
    }
}

/**
 * Renders a single row on its own, to check spacing without the list around it.
 */
@Preview
@Composable
private fun ReceivedBirthdayGiftDialogItemPreview() {
    ReceivedBirthdayGiftDialogItem(
        item = ReceivedBirthdayGiftItem(
            id = "",
            receivedAt = Instant.now(),
            text = "",
            goldReceived = 1000,
            amount = 1000,
            giftImageUrl = "",
            profile = Profile(
                uid = "",
                userType = "fan",
                username = "sample_fan",
                name = "Sample Fan name",
                displayName = "Sample Fan displayName",
                profileUrl = "",
                description = "Sample Fan Description",
                isDefaultProfile = true,
                locale = "US",
                isSexualCeleb = true,
                isBirthdayToday = false,
                sexualLevel = 19,
                isAiLabelVisible = true
            )
        )
    )
}

/**
 * Builds the whole panel. Height is fixed at 500dp, and the play button takes its own height at
 * the top. The rest goes to the white area, split between the title and the scrolling list. The
 * close button floats over the bottom of that list rather than taking space below it.
 */
@Composable
fun ReceivedBirthdayGiftDialogScreen(
    giftItems: LazyPagingItems<ReceivedBirthdayGiftItem>,
    onPlayAnimationButtonClicked: () -> Unit,
    onCloseButtonClicked: () -> Unit
) {
    // In the play button's modifier chain, `clickable` comes before `size`, so the whole 40dp
    // circle reacts to taps. `background` comes after `clip`, so it is painted as a circle. The
    // final `padding(8.dp)` shrinks the icon to 24dp inside that circle.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(500.dp)
    ) {
        // Play button above the sheet, aligned to the end
        Image(
            modifier = Modifier
                .padding(end = 24.dp, bottom = 8.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = { onPlayAnimationButtonClicked() }
                )
                .size(40.dp)
                .clip(shape = CircleShape)
                .background(color = colorResource(to.valreza.android.R.color.gray100tr40))
                .padding(8.dp)
                .align(alignment = Alignment.End),
            painter = painterResource(to.valreza.android.R.drawable.ic_play_v2),
            contentDescription = null
        )
        // `weight(1f)` takes all height left under the play button. `clip` comes before
        // `background`, so the white fill gets the 24dp rounded top corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(weight = 1f)
                .clip(shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .background(color = colorResource(to.valreza.android.R.color.white))
                .padding(top = 24.dp)
        ) {
            // The title has a fixed 42dp band, and `wrapContentSize(Alignment.Center)` centers the
            // text within that band both ways.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(42.dp)
                    .wrapContentSize(Alignment.Center),
                text = stringResource(to.valreza.android.R.string.received_birthday_gift_dialog_title),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            // A `Box` is used so the close-button area can be stacked over the bottom of the list
            // instead of being laid out below it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(weight = 1f)
            ) {
                // Fills the whole `Box`, so rows keep scrolling underneath the overlay.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    // Reading `giftItems[index]` tells paging which positions are in view, so it
                    // can load more. A null entry, such as a placeholder, is skipped and draws
                    // nothing.
                    items(giftItems.itemCount) { index ->
                        giftItems[index]?.also {
                            ReceivedBirthdayGiftDialogItem(item = it)
                        }
                    }
                    // A `Spacer` with 24dp padding on every side and no content measures 48dp
                    // tall, which adds empty room after the last gift row.
                    item {
                        Spacer(
                            modifier = Modifier.padding(24.dp)
                        )
                    }
                }
                // Declared after the list, so it is drawn on top of it. It is pinned to the
                // bottom; its height adds up to 16 + 8 + 50 + 16 = 90dp.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                ) {
                    // Fade between the list and the close button area
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(16.dp)
                            .background(
                                brush = Brush.verticalGradient(
                                    colors = listOf(
                                        colorResource(to.valreza.android.R.color.transparent),
                                        colorResource(to.valreza.android.R.color.white90Tr)
                                    )
                                )
                            )
                    )
                    // The same `white90Tr` color that ends the gradient above, so the fade runs
                    // smoothly into this solid strip.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color = colorResource(to.valreza.android.R.color.white90Tr))
                            .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 16.dp)
                    ) {
                        // A height of 50dp with a 25dp corner radius gives a pill with fully round
                        // ends. `clickable` comes after `clip`, so the ripple stays inside the
                        // pill.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(50.dp)
                                .clip(shape = RoundedCornerShape(25.dp))
                                .background(color = colorResource(to.valreza.android.R.color.gray20))
                                .clickable(
                                    onClick = { onCloseButtonClicked() }
                                )
                        ) {
                            // The label is centered inside the pill by the `Box`'s own alignment.
                            Text(
                                modifier = Modifier
                                    .align(alignment = Alignment.Center),
                                text = stringResource(to.valreza.android.R.string.close_button),
                                color = colorResource(to.valreza.android.R.color.gray100),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Feeds the screen the flow from `pagingGiftItems()`, collected as `LazyPagingItems`, and passes
 * the two callbacks by position: play first, then close.
 */
@Preview
@Composable
private fun ReceivedBirthdayGiftDialogScreenPreview() {
    ReceivedBirthdayGiftDialogScreen(
        giftItems = pagingGiftItems().collectAsLazyPagingItems(),
        {},
        {}
    )
}
