/*
 * The banner at the top of the call settings: the given icon centred on a circle of backColor,
 * gently pulsing in size.
 */
package to.valreza.android.ui.setting.videochat

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * The modifier applies to the full-width outer box; resource is a drawable id drawn at 56dp in the
 * middle of a 96dp circle.
 */
@Composable
fun AnimatedBannerIcon(
    modifier: Modifier = Modifier,
    @DrawableRes resource: Int,
    backColor: Color,
) {
    // The transition is remembered across recompositions and keeps running for as long as the icon
    // stays in composition.
    val transition = rememberInfiniteTransition(label = "bannerIcon")
    // The scale goes from 0.9 to 1 over 900 ms and back again, so one full pulse takes 1800 ms and
    // the 96dp circle swings between 86.4dp and 96dp.
    val scale by transition.animateFloat(
        initialValue = 0.9f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 900), RepeatMode.Reverse),
        label = "bannerIconScale"
    )
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // scale comes before background, so the circle and the icon shrink together; it only
        // changes drawing, and the 96dp layout size never moves anything around it.
        Box(
            modifier = Modifier
                .size(96.dp)
                .scale(scale)
                .background(backColor, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // With no content description, the icon is treated as decoration by accessibility
            // services.
            Image(
                painter = painterResource(id = resource),
                contentDescription = null,
                modifier = Modifier.size(56.dp)
            )
        }
    }
}
