/*
 * Defines two reassignable icon lambdas with a RowScope receiver, each drawing a 16 dp vector icon
 * centred in a 32 dp box inset 8 dp from its outer edge. The leading one uses the at-sign
 * drawable; the trailing one clips its box to a circle and uses the gray circled-x drawable. Both
 * icons pass a null contentDescription, so accessibility services get no label for them.
 */
package to.valreza.android.ui.component.textField

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette

// Shared icon lambdas for the single-line text field.
internal object ComposableSingletonsTextFieldKt {

    var leadingIconPreview: @Composable RowScope.() -> Unit = {
        Box(
            modifier = Modifier
                .padding(start = 8.dp)
                .size(32.dp),
            contentAlignment = Alignment.Center
        ) {
            // The icon is half the box size, so Alignment.Center leaves 8 dp on every side of it.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_at_sign),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = ColorPalette.offWhiteTint
            )
        }
    }

    /**
     * clip comes after padding and size, so it rounds only the 32 dp box, not the 8 dp end
     * padding.
     */
    var trailingIconPreview: @Composable RowScope.() -> Unit = {
        Box(
            modifier = Modifier
                .padding(end = 8.dp)
                .size(32.dp)
                .clip(CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_x_circled_gray),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = ColorPalette.mistOverlay
            )
        }
    }
}
