/*
 * Holds the edit-post reply; updatedPost defaults to null when the key is absent.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class SubmitEditPostResponse(
	val updatedPost: PostListResponsePostItem? = null,
)
