/*
 * Holds the state for a dialog where the user types a link. The text field is LiveData, and
 * validateLink trims and normalizes the input, then asks the feed repository whether the server
 * accepts it. It posts a single result: Valid with the normalized link, Invalid, or Failure with
 * an optional API message. The loading flag stays true from the start of a request until its
 * finally block, and validationJob lets only one request run at a time.
 */
package to.valreza.android.ui.feed.editor

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.PostLinkValidationResult
import to.valreza.android.repo.FeedRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.valrezaLaunch

class PostEditorLinkInputDialogViewModel constructor(
    app: Application
) : AndroidViewModel(app) {

    companion object {
        private const val TAG = "PostEditorLinkInputVM"
    }

    /**
     * This holds the latest validation coroutine; only an active one blocks a new call. It is
     * cleared in finally so that the next call can start.
     */
    private var validationJob: Job? = null
    private val valrezaRepository: ValrezaRepository = ValrezaRepository.getInstance()
    private val feedRepository: FeedRepository = valrezaRepository.feedRepository

    val linkInput = MutableLiveData("")
    private val loadingInput = MutableLiveData(false)
    val loadingState: LiveData<Boolean> = loadingInput

    private val mutableValidationResult = SingleLiveEvent<PostLinkValidationResult>()
    val validationResult: LiveData<PostLinkValidationResult> = mutableValidationResult

    private fun normalizeLink(link: String): String? {
        return try {
            when (Uri.parse(link).scheme) {
                null -> "https://$link"
                else -> link
            }
        } catch (exc: Exception) {
            Log.errorWithThrowable(TAG, "link normalize failed", exc)
            null
        }
    }

    fun validateLink() {
        // A call made while a request is in flight is ignored, so repeated taps never start
        // parallel requests.
        validationJob?.takeIf { it.isActive }?.let { Log.debug(TAG, "request in progress"); return }
        loadingInput.postValue(true)
        validationJob = viewModelScope.valrezaLaunch(Dispatchers.Default) {
            try {
                val link = linkInput.value?.trim() ?: ""
                if (link.isBlank()) {
                    mutableValidationResult.postValue(PostLinkValidationResult.Invalid)
                    return@valrezaLaunch
                }
                val normalizedLink = normalizeLink(link)
                if (normalizedLink == null) {
                    mutableValidationResult.postValue(PostLinkValidationResult.Invalid)
                    return@valrezaLaunch
                }
                // The normalized text is written back to the field so the user sees the added
                // scheme while the server check runs.
                linkInput.postValue(normalizedLink)
                val linkValid = feedRepository.validateMediaLink(normalizedLink)
                val validationResult = when {
                    linkValid -> PostLinkValidationResult.Valid(normalizedLink)
                    else -> PostLinkValidationResult.Invalid
                }
                mutableValidationResult.postValue(validationResult)
            } catch (exc: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "link validation failed, api", exc)
                mutableValidationResult.postValue(PostLinkValidationResult.Failure(exc.apiError?.desc))
            } catch (exc: Exception) {
                Log.errorWithThrowable(TAG, "link validation failed", exc)
                ValrezaSentry.capture(exc)
                mutableValidationResult.postValue(PostLinkValidationResult.Failure())
            } finally {
                loadingInput.postValue(false)
                validationJob = null
            }
        }
    }
}
