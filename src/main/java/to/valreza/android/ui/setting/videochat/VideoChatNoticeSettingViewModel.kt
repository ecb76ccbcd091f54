/*
 * Edits the notice text of a live call config. Creation fetches the config for the saved call
 * type, seeds the text field from it and keeps the config as the baseline that noticeMatchState
 * compares against. updateNotice posts that baseline with the edited text swapped in.
 */
package to.valreza.android.ui.setting.videochat

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import to.valreza.android.R
import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.api.model.videoCall.LiveCallConfig
import to.valreza.android.repo.LiveCallRepository
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.valrezaLaunch

@HiltViewModel
class VideoChatNoticeSettingViewModel @Inject constructor(
  app: Application,
  private val savedStateHandle: SavedStateHandle,
  private val liveCallRepository: LiveCallRepository,
) : AndroidViewModel(app) {

  /**
   * Read from saved state or navigation arguments, and falls back to VIDEO when no callType was
   * saved.
   */
  val callType = savedStateHandle.getStateFlow("callType", CallType.VIDEO)
  val noticeTextState = MutableLiveData("")
  private val callConfigState = MutableStateFlow(LiveCallConfig())

  /**
   * Starts as true, so the screen shows no unsaved change before the first comparison. For
   * example, a fetched "Hi" against a typed "Hi!" gives false.
   */
  val noticeMatchState =
    combine(callConfigState, noticeTextState.asFlow()) { config, text ->
      config.noticeText == text
    }
      .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)

  init {
    fetchNotice()
  }

  fun fetchNotice() {
    viewModelScope.valrezaLaunch {
      runCatching { liveCallRepository.fetchLiveCallConfig(callType.value) }
        .onSuccess { config ->
          if (!config.noticeText.isNullOrEmpty()) {
            noticeTextState.value = config.noticeText
          }
          callConfigState.value = config
        }
        .onFailure { Toaster.makeToastFromResId(R.string.default_error_message, Toast.LENGTH_SHORT).show() }
    }
  }

  fun updateNotice(onSuccess: () -> Unit, onFailure: () -> Unit) {
    viewModelScope.valrezaLaunch {
      runCatching {
        // Posts the fetched config with only noticeText replaced. callConfigState is not updated
        // here, so noticeMatchState stays false after a save until fetchNotice runs again.
        liveCallRepository.postLiveCallConfig(
          callType.value.id,
          callConfigState.value.copy(noticeText = noticeTextState.value)
        )
      }.onSuccess {
        onSuccess()
      }.onFailure {
        onFailure()
      }
    }
  }

  companion object {
    const val TAG = "VCNoticeSettingVM"
  }
}
