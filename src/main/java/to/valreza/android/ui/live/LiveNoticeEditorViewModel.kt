/*
 * Backs an editor for a live stream's notice: it seeds the editable text from saved-state
 * arguments, derives a length label from the current input, and sends the text to the live
 * repository on request. updateNotice lets only one run at a time through updateJob and sets
 * isUpdating around the call. It reports success as a one-shot event on dialogResults and failure
 * through errorMessageState.
 */
package to.valreza.android.ui.live

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import errormessage.CommonErrorMessageDelegate
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import to.valreza.android.R
import to.valreza.android.repo.LiveRepository
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.logResult

@HiltViewModel
class LiveNoticeEditorViewModel @Inject constructor(
    app: Application,
    savedStateHandle: SavedStateHandle,
    private val commonErrorMessageDelegate: CommonErrorMessageDelegate
) : AndroidViewModel(app) {

    companion object {
        const val MAX_LENGTH = 500
    }

    /**
     * Both arguments must be in the saved state, because the !! makes construction throw if either
     * is missing.
     */
    private val liveId = savedStateHandle.get<String>("LiveNoticeEditor.liveId")!!
    private val noticeText = savedStateHandle.get<String>("LiveNoticeEditor.noticeText")!!

    private val liveRepo by lazy { LiveRepository.getInstance() }

    val noticeInput: MutableStateFlow<String> = MutableStateFlow(noticeText)

    /**
     * Recomputed on every edit, so a 12-character input fills format_progress with "12" and "500".
     * It holds an empty string until first collected.
     */
    val progressText: StateFlow<String> = noticeInput.map { text ->
        app.getString(R.string.format_progress, text.length.toString(), MAX_LENGTH.toString())
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")

    private val hasFocus = MutableStateFlow(false)
    val hasFocusState: StateFlow<Boolean> = hasFocus.asStateFlow()

    private val isUpdating = MutableStateFlow(false)
    val isUpdatingState: StateFlow<Boolean> = isUpdating.asStateFlow()

    /**
     * With no replay, a result emitted while nothing is collecting is dropped.
     */
    private val dialogResultEvents = MutableSharedFlow<LiveNoticeEditorDialogResult>()
    val dialogResults: SharedFlow<LiveNoticeEditorDialogResult> = dialogResultEvents.asSharedFlow()

    private val errorMessage = MutableStateFlow<String?>(null)
    val errorMessageState: StateFlow<String?> = errorMessage.asStateFlow()

    private var updateJob: Job? = null

    fun setHasFocus(hasFocus: Boolean) {
        this.hasFocus.value = hasFocus
    }

    fun updateNotice() {
        // Ignore the request while an update is still running
        if (updateJob != null) {
            return
        }
        isUpdating.value = true
        updateJob = viewModelScope.valrezaLaunch(Dispatchers.Main) {
            // The emit and the error reset sit after the repository call, so they run only if it
            // returns; any thrown exception becomes a message through the delegate.
            runCatching {
                liveRepo.updateLiveStreamNotice(liveId, noticeInput.value)

                dialogResultEvents.emit(LiveNoticeEditorDialogResult.UPDATED)
                errorMessage.value = null
            }.onFailure {
                errorMessage.value = commonErrorMessageDelegate.getMessage(it)
            }.logResult()

            // These run after success and failure alike, so the screen leaves the updating state
            // and a later updateNotice call is accepted again.
            isUpdating.value = false
            updateJob = null
        }
    }
}
