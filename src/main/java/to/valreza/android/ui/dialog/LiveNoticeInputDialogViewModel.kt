/*
 * Backs the live notice input sheet: the text being typed (seeded with the text the sheet was
 * opened with), whether it uses a prohibited word, and the text area's frame, which shows the
 * error frame while it does.
 */
package to.valreza.android.ui.dialog

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import to.valreza.android.component.TextArea
import to.valreza.android.repo.ValrezaRepository

class LiveNoticeInputDialogViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    private val prohibitedWordsRepository = ValrezaRepository.getInstance().prohibitedWordsRepository

    val noticeTextBinding: MutableStateFlow<String> =
        MutableStateFlow(savedStateHandle.get<String>(LiveNoticeInputDialogFragment.KEY_DEFAULT_TEXT) ?: "")

    /**
     * False while the prohibited words are not loaded yet.
     */
    val noticeContainsProhibitedWords: StateFlow<Boolean> = noticeTextBinding
        .map { !prohibitedWordsRepository.findProhibitedWords(it).isNullOrEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val noticeTextAreaState: StateFlow<TextArea.TextAreaState> = noticeContainsProhibitedWords
        .map { if (it) TextArea.TextAreaState.ERROR else TextArea.TextAreaState.ENABLED }
        .stateIn(viewModelScope, SharingStarted.Eagerly, TextArea.TextAreaState.ENABLED)
}
