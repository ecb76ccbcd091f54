/*
 * Tracks whether the text is non-empty and whether it fails an optional regex, exposing both as
 * LiveData.
 */
package to.valreza.android.ui.dialog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import to.valreza.android.utils.Log

class EditTextConfirmViewModel(app: Application, regex: String?, wordLimit: Int?) : AndroidViewModel(app) {

    private val mutableHasInput = MutableLiveData(false)

    private val mutableHasError = MutableLiveData(false)

    private val regex = regex

    val hasInput: LiveData<Boolean> = mutableHasInput

    val hasError: LiveData<Boolean> = mutableHasError

    private val wordLimit = wordLimit

    @Suppress("UNUSED_PARAMETER")
    fun onTextChanged(s: CharSequence, count: Int) {
        Log.verbose(TAG, "length: ${s.length} wordLimit: $wordLimit")
        Log.verbose(TAG, "regex: $regex")
        // Empty text is never an error. postValue lets this run off the main thread.
        if (s.isEmpty()) {
            mutableHasInput.postValue(false)
            mutableHasError.postValue(false)
        } else {
            mutableHasInput.postValue(true)
            if (regex != null) {
                // matches needs the whole text to fit. With no regex, any non-empty text passes.
                val regex = Regex(regex)
                mutableHasError.postValue(!s.toString().matches(regex))
            } else {
                mutableHasError.postValue(false)
            }
        }
    }

    companion object {

        const val TAG = "ValrezaEditTextConfirmVM"

        /**
         * The surrounding .* make a whole-string match succeed if any character is in the Hangul
         * ranges.
         */
        const val HANGUL_PATTERN = """.*[ㄱ-ㅎㅏ-ㅣ가-힣]+.*"""
    }
}
