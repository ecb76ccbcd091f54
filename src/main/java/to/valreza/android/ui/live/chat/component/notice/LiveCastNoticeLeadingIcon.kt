/*
 * Draws a notice's leading icon as an image loaded by Coil, centered inside a small circular badge
 * with a translucent white fill.
 */
package to.valreza.android.ui.live.chat.component.notice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape
import coil.compose.AsyncImage
import to.valreza.android.R

@Composable
fun LiveCastNoticeLeadingIcon(icon: Any) {
    // Clip comes before background so the 22dp fill is a circle, and center alignment keeps the
    // smaller image in the middle.
    Box(
        modifier = Modifier
            .clip(CircleShape)
            .size(22.dp)
            .background(colorResource(R.color.white20)),
        contentAlignment = Alignment.Center
    ) {
        // At 14dp inside 22dp the image leaves a 4dp ring on each side, (22 - 14) / 2. The null
        // description marks the icon as decorative for accessibility.
        AsyncImage(
            model = icon,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            contentScale = ContentScale.Crop
        )
    }
}
