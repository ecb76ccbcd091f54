/*
 * Returns a painter for the given drawable only in inspection mode, such as previews, and null at
 * runtime, so placeholders appear only while designing.
 */
package to.valreza.android.utils.compose.image

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import to.valreza.android.R

@Composable
fun DebugPlaceholder(@DrawableRes resId: Int = R.drawable.ic_filter_item_origin) =
    if (LocalInspectionMode.current) {
        painterResource(resId)
    } else {
        null
    }
