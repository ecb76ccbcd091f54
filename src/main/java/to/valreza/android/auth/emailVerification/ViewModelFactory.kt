/*
 * Creates EmailVerificationRequiredViewModel from the host activity's application and the password
 * held in the fragment's arguments.
 */
package to.valreza.android.auth.emailVerification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactory(private val fragment: EmailVerificationRequiredFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // requireActivity throws when the fragment is detached, so create must run after
        // attachment.
        val application = fragment.requireActivity().application
        val password = fragment.args.loginInfo.password
        @Suppress("UNCHECKED_CAST")
        return EmailVerificationRequiredViewModel(application, password) as T
    }
}
