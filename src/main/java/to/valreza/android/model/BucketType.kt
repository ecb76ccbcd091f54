/*
 * Enum of bucket kinds, each paired with a fixed string in type. Parcelize lets the values be
 * passed in parcels.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class BucketType(val type: String) : Parcelable {
    NEW_CREATORS("NewCreators"),
    POPULAR_CREATORS("PopularCreators"),
    BIG_BANNER("BigBanner"),
    IMAGE_BANNER("ImageBanner"),
    CREATORS_CURATION("CreatorsCuration"),
    LIVE_STREAM("LiveStream")
}
