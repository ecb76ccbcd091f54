/*
 * Holds state for the link media player screen: a loading flag that callers can only read, as
 * LiveData, plus access to the repository's token. requireToken logs any failure and returns null,
 * so callers must handle a missing token rather than catch an exception.
 */
package to.valreza.android.ui.feed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import to.valreza.android.model.Token
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.Log

internal class PostLinkMediaPlayerViewModel(app: Application) : AndroidViewModel(app) {

    private val repository = ValrezaRepository.getInstance()

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    fun requireToken(): Token? {
        return try {
            repository.requireToken()
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "failed to requireToken", e)
            null
        }
    }

    fun setLoading(isLoading: Boolean) {
        // postValue can be called from any thread, and the observed value updates later on the
        // main thread.
        _isLoading.postValue(isLoading)
    }

    companion object {
        private const val TAG = "PostLinkMediaPlayerVM"
    }
}
