/*
 * Holds one required PostListResponsePostItem under JSON key "post", read and written by Moshi.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitPostResponse (
    val post: PostListResponsePostItem
)
