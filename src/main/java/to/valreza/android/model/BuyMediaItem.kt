/*
 * Holds nested BuyMediaDataBase data plus non-null type and fromUid strings, read and written by
 * Moshi.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class BuyMediaItem(
  val data: BuyMediaDataBase,
  val type: String,
  val fromUid: String,
)
