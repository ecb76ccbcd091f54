/*
 * Response body that returns one customized category list, read from and written to JSON through
 * Moshi.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class SetCustomizedCategoryResponse(
    val customizedCategoryList: CustomizedCategoryListResponse,
)
