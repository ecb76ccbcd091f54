/*
 * Shows a chat-list banner built from an XML layout hosted in Compose, made clickable with rounded
 * corners, and lays a tooltip over its lower-right area. Clicks and tooltip visibility are passed
 * in by the caller, so the composable keeps no state of its own.
 */
package to.valreza.android.ui.chat.chatRoomListScreen.banners

import android.view.LayoutInflater
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import to.valreza.android.R
import to.valreza.android.component.ValrezaTooltipDirection
import to.valreza.android.ui.component.tooltip.ValrezaTooltip
import to.valreza.android.ui.component.tooltip.tooltipLambda

@Composable
fun GroupMessageSection(
    onBannerClicked: () -> Unit,
    isTooltipVisible: Boolean,
    onClickTooltip: () -> Unit,
) {
    // Box stacks its children, so the tooltip, composed second, draws over the banner and can
    // align to the Box's corner.
    Box {
        // The clip comes before clickable, so the click indication stays inside the rounded shape.
        // The factory inflates without a parent, so the inflated view itself is hosted. With no
        // update block, the view is never changed after it is created.
        AndroidView(
            modifier =
                Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .fillMaxWidth()
                    .clickable(onClick = onBannerClicked),
            factory = { context ->
                LayoutInflater
                    .from(context)
                    .inflate(
                        R.layout.item_group_message_button,
                        null,
                        false,
                    )
            },
        )

        // The tooltip sits 80dp in from the end and 16dp up from the bottom. Hiding it after a tap
        // depends on the caller changing isTooltipVisible.
        ValrezaTooltip(
            modifier =
                Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 80.dp, bottom = 16.dp),
            direction = ValrezaTooltipDirection.BOTTOM,
            anchor = {
                SpacerComposable(it)
            },
            isVisible = isTooltipVisible,
            onClick = onClickTooltip,
        ) {
            tooltipLambda()
        }
    }
}

@Preview
@Composable
fun GroupMessageSectionPreview() {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The arguments are positional (onBannerClicked, isTooltipVisible, onClickTooltip), so
        // true makes the preview show the tooltip.
        GroupMessageSection(
            {},
            true,
            {},
        )
    }
}
