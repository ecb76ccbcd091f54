/*
 * Request body that carries one customized category list and is converted to and from JSON by
 * Moshi.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class SetCustomizedCategoryRequest(
    val customizedCategoryList: CustomizedCategoryListResponse,
)
