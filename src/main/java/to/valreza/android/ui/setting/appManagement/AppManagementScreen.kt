/*
 * Renders the app management settings screen, with a toolbar back button and one item that fires
 * the clear-database callback. The caller owns isLoading and both callbacks, and this screen only
 * reads the flag. While isLoading is true, the back button and the item are disabled and the
 * item's chevron becomes a progress indicator, so the action cannot be started a second time while
 * it runs.
 */
package to.valreza.android.ui.setting.appManagement

import androidx.compose.foundation.Image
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

@Composable
fun AppManagementScreen(
    isLoading: Boolean,
    onBackButtonClicked: () -> Unit,
    onClearDbButtonClicked: () -> Unit
) {
    // The content lambda receives the Scaffold's inner padding, and applying it to the Column
    // keeps the items clear of the top bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            ValrezaToolbar(
                title = stringResource(R.string.app_management_setting),
                startButtonType = ValrezaToolbarStartButtonType.BACK,
                isStartButtonEnabled = !isLoading,
                onClickStartButton = onBackButtonClicked
            )
        },
        content = { padding ->
            Column(
                modifier = Modifier.padding(padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Clicking this item calls onClearDbButtonClicked directly, with no confirmation
                // step on this screen.
                AppManagementItem(
                    isLoading = isLoading,
                    label = stringResource(R.string.app_management_reload_data_label),
                    desc = stringResource(R.string.app_management_reload_data_desc_v2),
                    onItemClicked = onClearDbButtonClicked
                )
            }
        }
    )
}

// A clickable row showing a label with a chevron (or a progress indicator while loading) and a description below.
@Composable
private fun AppManagementItem(
    isLoading: Boolean,
    label: String,
    desc: String,
    onItemClicked: () -> Unit
) {
    // remember keeps one interaction source across recompositions, so the ripple state survives
    // changes to isLoading. enabled = !isLoading makes the row ignore taps while loading. Padding
    // comes after clickable, so the ripple also covers the 16dp margin.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                enabled = !isLoading,
                onClick = { onItemClicked() }
            )
            .padding(16.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // weight(1f) gives the label all the width left after the fixed 24dp box, so a long
            // label wraps instead of pushing the icon aside.
            Text(
                text = label,
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.newColorBlack87),
                fontSize = 18.sp
            )
            // The fixed 24dp box keeps the row height and the label width the same whether it
            // holds the indicator or the chevron.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterVertically)
            ) {
                if (isLoading) {
                    SmallProgressIndicator(Modifier.align(Alignment.Center))
                } else {
                    // contentDescription is null because the chevron only decorates the row, and
                    // the label text carries its meaning.
                    Image(
                        painter = painterResource(R.drawable.ic_chevron_right),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        colorFilter = ColorFilter.tint(colorResource(R.color.gray50))
                    )
                }
            }
        }
        Text(
            text = desc,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            color = colorResource(R.color.gray70),
            fontSize = 12.sp
        )
    }
}

/**
 * Previews the loading state, showing the disabled controls and the progress indicator.
 */
@Preview
@Composable
private fun AppManagementScreenPreview() {
    AppManagementScreen(
        isLoading = true,
        onBackButtonClicked = {},
        onClearDbButtonClicked = {}
    )
}
