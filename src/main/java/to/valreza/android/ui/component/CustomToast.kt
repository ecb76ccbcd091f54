/*
 * The app's custom toasts. customToastChannel is the one channel every screen and view model sends
 * a CustomToast to. CustomToastItem, placed in an activity's compose view, receives them one at a
 * time and shows each for a few seconds at the top of the window, below the status bar: a brown
 * rounded card with the optional leading icon, title, message and button. A button tap is passed
 * to onClickIcon with the button kind.
 */
package to.valreza.android.ui.component

import android.view.Window
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.component.CustomToast
import to.valreza.android.ui.model.component.CustomToastBtn

private const val TOAST_DURATION_MILLIS = 3000L

private val toastChannel = Channel<CustomToast>(Channel.BUFFERED)

fun customToastChannel(): Channel<CustomToast> = toastChannel

@Composable
fun CustomToastItem(
    window: Window,
    toastChannel: Channel<CustomToast> = customToastChannel(),
    onClickIcon: (CustomToastBtn) -> Unit = {},
) {
    var toast by remember { mutableStateOf<CustomToast?>(null) }
    var isVisible by remember { mutableStateOf(false) }

    // Toasts queue in the channel, so each one is shown in full before the next is received.
    LaunchedEffect(toastChannel) {
        for (received in toastChannel) {
            toast = received
            isVisible = true
            delay(TOAST_DURATION_MILLIS)
            isVisible = false
            delay(300)
        }
    }

    val statusBarTop = ViewCompat.getRootWindowInsets(window.decorView)
        ?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0
    val topPadding = with(LocalDensity.current) { statusBarTop.toDp() } + 8.dp

    Box(modifier = Modifier.fillMaxWidth().padding(top = topPadding, start = 16.dp, end = 16.dp)) {
        AnimatedVisibility(visible = isVisible, enter = fadeIn(), exit = fadeOut()) {
            toast?.let { CustomToastContent(it, onClickIcon) }
        }
    }
}

@Composable
private fun CustomToastContent(toast: CustomToast, onClickIcon: (CustomToastBtn) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(ColorPalette.brown)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        toast.leadingIcon?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = ColorPalette.white,
            )
        }
        Column(modifier = Modifier.weight(1f)) {
            toast.title?.let {
                Text(text = it, color = ColorPalette.white, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            }
            toast.msg?.let {
                Text(text = it, color = ColorPalette.white, fontSize = 14.sp)
            }
        }
        toast.customToastBtn?.let { btn ->
            Text(
                text = stringResource(btn.btnText),
                modifier = Modifier.clickable { onClickIcon(btn) }.padding(4.dp),
                color = ColorPalette.sky,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
