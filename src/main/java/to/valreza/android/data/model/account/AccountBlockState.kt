/*
 * Turns a block-state API response into a parcelable sealed state: NonBlocked keeps only the uid,
 * while Blocked also carries an optional code, hours and release instant. The isBlocked flag alone
 * picks the variant.
 */
package to.valreza.android.data.model.account

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import org.threeten.bp.Instant

import to.valreza.android.api.model.AccountBlockStateResponse
import to.valreza.android.model.AccountBlockStateCode
import to.valreza.android.utils.ValrezaSentry

sealed class AccountBlockState : Parcelable {

    @Parcelize
    data class NonBlocked(val uid: String) : AccountBlockState()

    @Parcelize
    data class Blocked(
        val uid: String,
        val code: AccountBlockStateCode? = null,
        val blockingHours: Int? = null,
        val releaseOn: Instant? = null,
    ) : AccountBlockState()

    companion object {
        fun from(response: AccountBlockStateResponse): AccountBlockState {
            return if (response.isBlocked) {
                val rawCode = response.code
                val code = rawCode?.let { AccountBlockStateCode.of(it) }
                // A raw code that AccountBlockStateCode.of cannot map is reported to Sentry, not
                // thrown. Blocked is still built, with a null code. If the raw code itself is
                // null, nothing is reported.
                if (rawCode != null && code == null) {
                    ValrezaSentry.capture(
                        IllegalStateException("invalid AccountBlockStateCode, code: $rawCode")
                    )
                }

                Blocked(
                    response.uid,
                    code,
                    response.blockingHours,
                    response.releaseOn,
                )
            } else {
                NonBlocked(response.uid)
            }
        }
    }
}
