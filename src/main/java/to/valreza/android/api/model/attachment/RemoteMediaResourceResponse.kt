/*
 * A remote media resource, given as a URL with integer height and width.
 */
package to.valreza.android.api.model.attachment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteMediaResourceResponse(
    val url: String,
    val height: Int,
    val width: Int
)
