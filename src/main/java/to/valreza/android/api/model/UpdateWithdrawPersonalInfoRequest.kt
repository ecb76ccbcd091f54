/*
 * Holds the bank withdrawal personal-info request, where every field is required. Moshi builds its
 * JSON adapter from the annotation, and bankBookMedia is read and written under the key
 * "bankbookMedia".
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import to.valreza.android.model.WithdrawUploadItem

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class UpdateWithdrawPersonalInfoRequest(
  val accountName: String,
  val accountNameInEn: String,
  val email: String,
  val homeAddress: String,
  val bank: String,
  val bankType: String,
  val account: String,
  val phoneNumber: String,
  val idCardMedia: WithdrawUploadItem,
  @Json(name = "bankbookMedia")
  val bankBookMedia: WithdrawUploadItem
)
