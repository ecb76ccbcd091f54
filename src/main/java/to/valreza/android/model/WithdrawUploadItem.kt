/*
 * Immutable record of one upload's size, UploadMediaType and gcsPath string; the JsonClass
 * annotation has Moshi generate its JSON adapter.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.api.model.UploadMediaType

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class WithdrawUploadItem(
  val fileSize: Long,
  val fileType: UploadMediaType,
  val gcsPath: String
)
