/*
 * Keeps the email-verification form state in one immutable EmailVerificationInfo, which updateInfo
 * replaces through copy.
 */
package to.valreza.android.auth.emailVerification

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import to.valreza.android.model.EmailVerificationInfo
import to.valreza.android.repo.ValrezaRepository

class EmailVerificationViewModel(app : Application) : AndroidViewModel(app) {

    private val app = app
    private val repository = ValrezaRepository.getInstance()

    var info = EmailVerificationInfo()
        private set

    /**
     * Each non-null argument overwrites its field and null leaves it as is, so updateInfo(password
     * = "x") keeps the current email, newEmail and nonce. No field can be cleared through this
     * method.
     */
    fun updateInfo(
        email: String? = null,
        newEmail: String? = null,
        password: String? = null,
        nonce: String? = null
    ) {
        email?.let {
            info = info.copy(email = it)
        }

        newEmail?.let {
            info = info.copy(newEmail = it)
        }

        password?.let {
            info = info.copy(password = it)
        }

        nonce?.let {
            info = info.copy(nonce = it)
        }
    }
}
