package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class FetchCelebCategoryBucketResponse(
    val bucket: CelebCategoryBucketResponse
)
