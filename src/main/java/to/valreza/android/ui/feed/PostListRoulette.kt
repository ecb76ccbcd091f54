/*
 * The roulette part of a wall's name row: a roulette icon that turns while the roulette spins, and
 * otherwise the icon with the coin count one spin costs.
 */
package to.valreza.android.ui.feed

import android.content.Context
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import to.valreza.android.R

@Composable
fun ComposeRouletteWithSpin(modifier: Modifier = Modifier, color: Color) {
    // The angle runs from 0 to 360 degrees over 1000 ms at a constant rate and then starts over.
    // The icon turns once a second, and because 0 and 360 degrees look the same, the restart shows
    // no jump.
    val angle by rememberInfiniteTransition().animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(1000, easing = LinearEasing), RepeatMode.Restart)
    )
    // The rotation is added after the caller's modifier, so any size or padding passed in still
    // applies. The caller's color tints the drawable.
    Icon(
        modifier = modifier.rotate(angle),
        painter = painterResource(id = R.drawable.img_roulette),
        tint = color,
        contentDescription = null
    )
}

@Composable
fun ComposeRouletteText(context: Context, coinCount: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Color.Unspecified leaves the drawable in its own colors, while the spinning icon is
        // tinted with the caller's color.
        Icon(
            modifier = Modifier.size(16.dp),
            painter = painterResource(id = R.drawable.img_roulette),
            tint = Color.Unspecified,
            contentDescription = null
        )
        // The coin count is shown exactly as passed in, with no formatting here.
        Text(text = coinCount, style = MaterialTheme.typography.caption)
    }
}
