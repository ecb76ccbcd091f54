/*
 * Builds a chat room settings screen with a back toolbar and one tappable reload row, plus a
 * description under it. The screen holds no state of its own. The caller passes isLoading and the
 * two click callbacks, so the caller must set isLoading back to false to unlock the screen again.
 * While loading, both the back button and the row ignore taps, and a progress indicator replaces
 * the chevron.
 */
package to.valreza.android.ui.chatroom

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import to.valreza.android.R
import to.valreza.android.component.compose.ValrezaToolbar
import to.valreza.android.component.compose.ValrezaToolbarStartButtonType
import to.valreza.android.component.compose.progressIndicator.SmallProgressIndicator

/**
 * Both callbacks can fire only while isLoading is false, because the toolbar and the row are
 * disabled with the same flag.
 */
@Composable
fun ChatRoomSettingsScreen(
    isLoading: Boolean,
    onButtonClicked: () -> Unit,
    onBackButtonClicked: () -> Unit,
) {
    // systemBarsPadding keeps the screen clear of the status and navigation bars, and the
    // Scaffold's paddingValues then push the column below the toolbar. In the column, the
    // clickable sits between the two paddings. The toolbar offset stays outside the tap target,
    // while the inner 16dp margin stays inside it and shows the ripple.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = {
            ValrezaToolbar(
                title = stringResource(R.string.chat_room_settings_title),
                startButtonType = ValrezaToolbarStartButtonType.BACK,
                isStartButtonEnabled = !isLoading,
                onClickStartButton = onBackButtonClicked
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        enabled = !isLoading,
                        onClick = { onButtonClicked() }
                    )
                    .padding(16.dp)
            ) {
                // The title's weight(1f) takes all the width left over, which pushes the 24dp icon
                // box to the row's end.
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(
                        text = stringResource(R.string.chat_room_settings_reload_title),
                        modifier = Modifier.weight(1f),
                        color = colorResource(R.color.newColorBlack87),
                        fontSize = 18.sp
                    )
                    // The box has a fixed 24dp size, so the row keeps its height and end edge when
                    // the chevron and the spinner swap.
                    Box(
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.CenterVertically)
                    ) {
                        // Exactly one of the spinner or the chevron is drawn, chosen by isLoading
                        // on each recomposition.
                        if (isLoading) {
                            SmallProgressIndicator(
                                modifier = Modifier.align(Alignment.Center)
                            )
                        } else {
                            // The chevron has no content description and is tinted gray, so it
                            // only hints that the row can be tapped.
                            Image(
                                painter = painterResource(id = R.drawable.ic_chevron_right),
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                colorFilter = ColorFilter.tint(colorResource(R.color.gray50))
                            )
                        }
                    }
                }
                // The description sits inside the clickable column, so tapping it also calls
                // onButtonClicked.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    text = stringResource(R.string.chat_room_settings_reload_desc_v2),
                    color = colorResource(R.color.gray70),
                    fontSize = 12.sp
                )
            }
        }
    )
}

/**
 * The preview shows only the idle state with no-op callbacks, so the spinner branch never appears
 * in it.
 */
@Preview
@Composable
fun ChatRoomSettingsScreenPreview() {
    ChatRoomSettingsScreen(
        isLoading = false,
        onButtonClicked = {},
        onBackButtonClicked = {}
    )
}
