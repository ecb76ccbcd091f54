/*
 * Describes a purchased pay post entry: required ID and post, optional author and thumbnail.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchasedPayPostListItem(
    val postId: String,
    val author: Profile? = null,
    val thumbnailUrl: String? = null,
    val post: Post,
) {
}
