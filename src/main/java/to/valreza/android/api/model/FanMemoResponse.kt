/*
 * Holds a memo record linking celebUid and fanUid, with its id and Instant timestamps. Only memo
 * may be absent, and it then defaults to null.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FanMemoResponse(
  val id: String,
  val createdOn: Instant,
  val modifiedOn: Instant,
  val memo: String? = null,
  val celebUid: String,
  val fanUid: String
)
