/*
 * Holds an optional list of withdraw bank infos, null when absent.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FetchWithdrawBankInfosResponse(
  public val bankInformations: List<WithdrawBankInfoResponse>? = null,
)
