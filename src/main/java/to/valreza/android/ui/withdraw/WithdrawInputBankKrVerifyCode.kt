/*
 * Looks up the fragment's bank view model, asks it to verify the phone number and code, then logs
 * completion.
 */
package to.valreza.android.ui.withdraw

import kotlinx.coroutines.CoroutineScope
import to.valreza.android.utils.Log
import to.valreza.android.utils.getTag

internal suspend fun CoroutineScope.verifyCodeLogged(
    fragment: WithdrawInputBankKrFragment,
    phoneNumber: String,
    verificationCode: String
) {
    val model = fragment.getBankKrViewModel()
    model.verifyCode(phoneNumber, verificationCode)

    // Reached only after verifyCode returns; an exception thrown there skips this log line.
    Log.debug(getTag(), "code verification done")
}
