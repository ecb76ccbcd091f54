/*
 * Holds the phone-based password reset state: resetPassword suspends and returns whatever the
 * shared repository returns, while callers set inProgress around the call through setInProgress.
 */
package to.valreza.android.auth

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import to.valreza.android.repo.ValrezaRepository

class ResetPasswordByPhoneViewModel(app: Application): AndroidViewModel(app) {
    companion object {
        const val TAG = "ResetPasswordByPhoneVM"
    }

    private val repository: ValrezaRepository = ValrezaRepository.getInstance()

    private val inProgressState = MutableLiveData(false)
    val inProgress: LiveData<Boolean> = inProgressState

    suspend fun resetPassword(token: String, password: String) =
        repository.resetPassword(token, password)

    fun setInProgress(value: Boolean) {
        // postValue allows calls from off the main thread; observers receive the value
        // asynchronously.
        inProgressState.postValue(value)
    }
}
