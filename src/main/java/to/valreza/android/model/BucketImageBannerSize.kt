/*
 * The two banner sizes a Bucket may carry, made Parcelable to travel inside it.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class BucketImageBannerSize : Parcelable {
    IMAGE_BANNER_SMALL, IMAGE_BANNER_LARGE
}
