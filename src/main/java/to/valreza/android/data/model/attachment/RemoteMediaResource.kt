/*
 * Pairs a remote media URL with its width and height as an android.util.Size.
 */
package to.valreza.android.data.model.attachment

import android.util.Size

data class RemoteMediaResource(
    val url: String,
    val size: Size
)
