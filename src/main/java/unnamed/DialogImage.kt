/*
 * Pairs an image source with a dialog size as one parcelable value.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DialogImage(
    val src: ImageSource,
    val size: DialogSize,
) : Parcelable
