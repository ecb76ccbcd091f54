package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

/**
 * メッセージトークンのレスポンス
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
public data class InsertMessageTokenResponse(
  val success: Boolean,
)
