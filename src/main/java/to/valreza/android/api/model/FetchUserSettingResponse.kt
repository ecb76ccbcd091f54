/*
 * Holds the single required setting object of a response, parsed by a Moshi-generated adapter.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
public data class FetchUserSettingResponse(
  public val setting: UserSetting,
)
