/*
 * Like the media list item but without a scale type: a post ID, one attachment and an optional
 * watermark.
 */
package to.valreza.android.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PostMediaSliderListItem(
    val postId: String,
    val media: PostAttachment,
    val watermark: Watermark? = null
) : Parcelable
