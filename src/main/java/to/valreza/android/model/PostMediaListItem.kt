/*
 * Pairs a post ID with one media attachment, its scale type and an optional watermark; it is
 * Parcelable and mapped to JSON.
 */
package to.valreza.android.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PostMediaListItem(
    val postId: String,
    val media: PostAttachment,
    val scaleType: PostMediaListItemScaleType,
    val watermark: Watermark? = null
) : Parcelable
