/*
 * Adds readable descriptions to a basic block state. Both from overloads end in the same mapping:
 * the system-message overload copies its fields into a detailed response first. Only the Blocked
 * variant keeps codeDesc and reasonDesc.
 */
package to.valreza.android.data.model.account

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import to.valreza.android.api.model.AccountBlockStateDetailedResponse
import to.valreza.android.model.SystemMessage

sealed class AccountBlockStateDetailed : Parcelable {

    @Parcelize
    data class NonBlocked(val state: AccountBlockState.NonBlocked) :
        AccountBlockStateDetailed()

    @Parcelize
    data class Blocked(
        val state: AccountBlockState.Blocked,
        val codeDesc: String? = null,
        val reasonDesc: String,
    ) : AccountBlockStateDetailed()

    companion object {
        /**
         * The variant follows AccountBlockState.from on response.block. A non-blocked result drops
         * both descriptions, even when the response contains them.
         */
        fun from(response: AccountBlockStateDetailedResponse): AccountBlockStateDetailed = when (val state = AccountBlockState.from(response.block)) {
            is AccountBlockState.NonBlocked -> {
                NonBlocked(state)
            }
            is AccountBlockState.Blocked -> {
                Blocked(
                    state,
                    response.codeDesc,
                    response.reasonDesc,
                )
            }
        }

        /**
         * Rebuilding a response sends system messages through the same path as API responses, so
         * code validation and Sentry reporting apply to them too.
         */
        fun from(response: SystemMessage.AccountBlocked): AccountBlockStateDetailed {
            return from(
                AccountBlockStateDetailedResponse(
                    block = response.block,
                    codeDesc = response.codeDesc,
                    reasonDesc = response.reasonDesc,
                )
            )
        }
    }
}
