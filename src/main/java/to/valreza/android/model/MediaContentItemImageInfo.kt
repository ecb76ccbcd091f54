/*
 * Pairs an image URL with optional dimensions, null by default.
 */
package to.valreza.android.model

import android.util.Size

data class MediaContentItemImageInfo(
    val url: String,
    val size: Size? = null,
)
