/*
 * Draws a horizontal, scrollable row of profile entries with a tooltip laid over its start. Each
 * entry shows a profile image with a one-line title beneath it, and only the viewer's own entry
 * gets an add badge. The public composable owns the list's scroll state and a remembered scrolled
 * flag. A LaunchedEffect watches scrolling and sets that flag, which then keeps the tooltip
 * hidden. Taps travel up through callbacks: a profile tap reports its item, and a badge tap asks
 * for story creation.
 */
package to.valreza.android.ui.feed.feed.activeMediaList

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import to.valreza.android.R
import to.valreza.android.component.ValrezaTooltipDirection
import to.valreza.android.ui.component.profileImage.ProfileImageButtonBadge
import to.valreza.android.ui.component.profileImage.ProfileImage
import to.valreza.android.ui.component.profileImage.ProfileImageSize
import to.valreza.android.ui.component.tooltip.ValrezaTooltip
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.mock.post.feed.activeMediaList.ActiveMediaListItemUiMock
import to.valreza.android.ui.model.mock.story.StoryMock
import to.valreza.android.ui.model.post.feed.activeMediaList.ActiveMediaListItemUi
import app.story.MockStoryAttachments

@Composable
fun FeedActiveMediaList(
    items: List<ActiveMediaListItemUi>,
    isTooltipVisible: Boolean,
    onClickItem: (item: ActiveMediaListItemUi) -> Unit,
    onClickCreateStoryButton: () -> Unit,
    onClickTooltip: () -> Unit
) {
    val listState = rememberLazyListState()
    // The flag is held with remember, so it lasts across recompositions but resets when this
    // composable leaves composition; the code only ever turns it from false to true.
    val isScrolledState = remember { mutableStateOf(false) }
    var isScrolled by isScrolledState

    Box(modifier = Modifier.fillMaxWidth()) {
        // The tooltip shows only while the caller asks for it and no scroll has happened yet. With
        // isTooltipVisible true and isScrolled false it appears; after the first scroll it stays
        // hidden even if the caller keeps passing true.
        ValrezaTooltip(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp),
            direction = ValrezaTooltipDirection.BOTTOM,
            tooltipText = { Text("Like others' photos") },
            isVisible = isTooltipVisible && !isScrolled,
            onClickTooltip = onClickTooltip
        ) {
        }

        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // No key is supplied, so entries are identified by position, and a repeated item is
            // fine, as the preview shows. An empty list draws no entries.
            items(items.size) { index ->
                val item = items[index]

                FeedActiveMediaListItem(
                    item = item,
                    title = item.title,
                    onClickProfile = {
                        onClickItem(item)
                    },
                    onClickCreateStoryButton = { onClickCreateStoryButton() }
                )
            }
        }
    }

    // Hide the tooltip for good once the list has been scrolled
    LaunchedEffect(listState) {
        // snapshotFlow emits whenever isScrollInProgress changes, but only true values are acted
        // on, so the end of a scroll never clears the flag.
        snapshotFlow { listState.isScrollInProgress }
            .collect { isScrolling ->
                if (isScrolling) {
                    isScrolled = true
                }
            }
    }
}

@Composable
private fun FeedActiveMediaListItem(
    item:ActiveMediaListItemUi,
    title:String,
    modifier: Modifier = Modifier,
    onClickProfile: () -> Unit,
    onClickCreateStoryButton: () -> Unit,
) {

    // One interaction source is shared by the clickable and the pressed-state reader, so pressing
    // the image is what drives the scale animation below.
    val interactionDelegate = remember { MutableInteractionSource() }
    val isPressed by interactionDelegate.collectIsPressedAsState()
    // While pressed, the image animates to 95% of its size and back to full size on release;
    // scaling is applied at draw time and does not change the 80 by 104 dp cell.
    val scale by animateFloatAsState(
        targetValue = if (isPressed) 0.95f else 1f,
        label = "scaleAnim"
    )

    // Fixed dimensions keep every cell the same size whatever the title length; with the row's 16
    // dp spacing, each entry starts 96 dp after the one before.
    val wrapperModifier = modifier
        .width(80.dp)
        .height(104.dp)

    Column(
        modifier = wrapperModifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ProfileImage(
            info = item.profileImageInfo,
            size = ProfileImageSize.Medium,
            modifier = Modifier
                .scale(scale)
                .clickable(
                    interactionSource = interactionDelegate,
                    indication = null,
                    onClick = { onClickProfile() }
                ),
            buttonBadge = if (item is ActiveMediaListItemUi.MyActiveMedia) {
                {
                    ProfileImageButtonBadge(
                        iconVectorResource = R.drawable.ic_add,
                        size = it,
                        buttonColor = ColorPalette.azure,
                        onClick = onClickCreateStoryButton
                    )
                }
            } else null
        )
        // The title fills the 80 dp column, is cut to one line and ends in an ellipsis when too
        // long.
        Text(
            text = title,
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth(),
            color = ColorPalette.lightGray,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Preview
@Composable
fun FeedActiveMediaListPreview () {
    // apply brings the sample holder's me, live and story members into scope, so the preview row
    // shows five entries, with two of them repeated.
    ActiveMediaListItemUiMock(
        storyMock = StoryMock(MockStoryAttachments())
    )
        .apply {
            FeedActiveMediaList(
                items = listOf(me, live, live, story, story),
                isTooltipVisible = true,
                onClickItem = {},
                onClickCreateStoryButton = {},
                onClickTooltip = {}
            )
        }
}
