/*
 * Holds the decoded social media reply: a required map from string keys to account items.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchSocialMediaInfoResponse(
    val accSns: Map<String, SnsAccountItem>,
)
