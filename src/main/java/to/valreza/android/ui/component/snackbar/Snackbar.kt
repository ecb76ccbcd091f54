/*
 * Renders the app's snackbars in Compose. A shared private base draws a brown elevated card with
 * white text and an optional leading icon. Three public variants choose no icon, an error icon or
 * a success icon, and each has a preview. The host adapter plugs into Material3's SnackbarHost and
 * renders the message with the variant of its ValrezaSnackbarVisuals kind, or the plain one.
 */
package to.valreza.android.ui.component.snackbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette

/**
 * The icon is a RowScope extension so it can use Row modifiers; passing null leaves only the text,
 * which still keeps its 8dp start padding.
 */
@Composable
private fun SnackbarBase(text: String, icon: @Composable() (RowScope.() -> Unit)?) {
    val modifier = Modifier
        .padding(16.dp)

    // The disabled colors match the enabled ones, so the card looks the same in either state.
    ElevatedCard(
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.elevatedCardColors(
            containerColor = ColorPalette.brown,
            contentColor = ColorPalette.white,
            disabledContainerColor = ColorPalette.brown,
            disabledContentColor = ColorPalette.white,
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 8.dp,
        )
    ) {
        // Top alignment keeps the icon at the top when the text wraps to several lines, while the
        // text centers itself vertically through its own align modifier.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Passing this gives the icon lambda the Row's scope as its receiver.
            icon?.invoke(this)
            // weight(1f) gives the text all the width the icon leaves, so long messages wrap
            // inside the card.
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp)
                    .align(Alignment.CenterVertically),
                fontSize = 14.sp
            )
        }
    }
}

@Composable
fun DefaultSnackbar(text: String) {
    SnackbarBase(text = text, icon = null)
}

@Preview
@Composable
fun DefaultSnackbarPreview() {
    DefaultSnackbar(
        text = "현재 구독중인 플랜이 있습니다.\n마이페이지 > 구독 및 구매 상품 > 구독한 플랜 메뉴에서 구독 취소를 하신 후에 탈퇴 해주시기 바랍니다."
    )
}

@Composable
fun ErrorSnackbar(text: String) {
    // contentDescription is null because the text already carries the message.
    SnackbarBase(
        text = text,
        icon = {
            Icon(
                painter = painterResource(id = R.drawable.error),
                contentDescription = null,
                tint = ColorPalette.errorIcon
            )
        })
}

@Preview
@Composable
fun ErrorSnackbarPreview() {
    ErrorSnackbar(
        text = stringResource(R.string.default_error_message)
    )
}

@Composable
fun SuccessSnackbar(text: String) {
    SnackbarBase(
        text = text,
        icon = {
            Icon(
                painter = painterResource(id = R.drawable.success),
                contentDescription = null,
                tint = ColorPalette.white
            )
        }
    )
}

@Preview
@Composable
fun SuccessSnackbarPreview() {
    SuccessSnackbar(
        text = "팔로우했습니다."
    )
}

@Composable
fun ValrezaSnackbarHost(hostState: SnackbarHostState, modifier: Modifier = Modifier) {
    // Only the message and the kind of ValrezaSnackbarVisuals are read, so actions are not drawn;
    // other visuals render with the plain variant.
    SnackbarHost(
        hostState = hostState,
        modifier = modifier,
        snackbar = { snackbarData ->
            when ((snackbarData.visuals as? ValrezaSnackbarVisuals)?.snackbarType) {
                SnackbarType.ERROR -> ErrorSnackbar(text = snackbarData.visuals.message)
                SnackbarType.SUCCESS -> SuccessSnackbar(text = snackbarData.visuals.message)
                else -> DefaultSnackbar(text = snackbarData.visuals.message)
            }
        }
    )
}
