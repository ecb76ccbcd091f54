/*
 * Drives the create-content dialog. State and one-shot side effects leave as StateFlows through
 * the store interface, and user actions enter through handleIntent. On creation it reads a stored
 * flag to decide whether the story chip shows. A story click writes false to that flag and then
 * emits a Dismiss carrying Story. A separate page stack, exposed as LiveData, records in-dialog
 * navigation through goToPage and popBack.
 */
package to.valreza.android.ui.dialog.createContent

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.di.factory.DefaultDispatcher
import app.di.factory.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import keyvalue.KeyValueRepository
import to.valreza.android.model.CreateContentType
import to.valreza.android.ui.model.dialog.createContent.CreateContentDialogPage
import to.valreza.android.utils.Log
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.logResult

@dagger.hilt.android.lifecycle.HiltViewModel
class CreateContentDialogViewModel @javax.inject.Inject constructor(
    app: Application,
    private val savedStateHandle: SavedStateHandle,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val keyValueRepository: KeyValueRepository,
) : AndroidViewModel(app),
    CreateContentDialogStore {

    companion object {
        const val TAG = "CreateContentDialogVM"
    }

    private val mutableUiState = MutableStateFlow(
        CreateContentDialogUiState()
    )
    override val uiState: StateFlow<CreateContentDialogUiState> = mutableUiState.asStateFlow()

    /**
     * Holds the pending side effect until setSideEffectHandled resets it to null. Without that
     * reset, a new collector would replay the effect, and an equal Dismiss emitted again would be
     * dropped because StateFlow skips values equal to the current one.
     */
    private val mutableSideEffect = MutableStateFlow<CreateContentDialogSideEffect?>(value = null)
    override val sideEffect: StateFlow<CreateContentDialogSideEffect?> =
        mutableSideEffect.asStateFlow()

    /**
     * Navigation stack whose last entry is the page shown by mutableCurrentPage after goToPage or
     * after a popBack that returns true.
     */
    private val pages = mutableListOf<CreateContentDialogPage>()
    private val mutableCurrentPage = MutableLiveData<CreateContentDialogPage?>(null)
    private val currentPage: LiveData<CreateContentDialogPage?> = mutableCurrentPage

    init {
        initialize()
    }

    override fun handleIntent(intent: CreateContentDialogIntent) {
        when (intent) {
            is CreateContentDialogIntent.ClickStoryButton -> onClickStoryButton()
        }
    }

    fun getCurrentPage() = currentPage

    fun goToPage(page: CreateContentDialogPage) {
        pages.add(page)
        val currentPage = pages.lastOrNull()
        mutableCurrentPage.value = currentPage
        Log.debug(getTag(), "goToPage, current page: $currentPage")
    }

    override fun setSideEffectHandled() {
        mutableSideEffect.value = null
    }

    private fun initialize() {
        // Reads on the IO dispatcher. runCatching lets logResult log a failed read, which leaves
        // the chip at the state's default of hidden.
        viewModelScope.valrezaLaunch(ioDispatcher) {
            runCatching {
                val isStoryNewChipVisible =
                    keyValueRepository.getValue("isCreateContentDialogStoryNewChipVisible", Boolean::class.java)
                // The chip is shown until a stored value says otherwise
                updateStoryNewChipVisible(isStoryNewChipVisible ?: true)
            }.logResult(getTag())
        }
    }

    private fun updateStoryNewChipVisible(isVisible: Boolean) {
        mutableUiState.update { state ->
            state.copy(isStoryNewChipVisible = isVisible)
        }
    }

    private fun onClickStoryButton() {
        // The flag is written before the Dismiss is set, so the dialog closes only after the write
        // call returns.
        viewModelScope.valrezaLaunch(defaultDispatcher) {
            // Hide the chip for good once the story button has been used
            keyValueRepository.setTypedValue("isCreateContentDialogStoryNewChipVisible", false, Boolean::class.java)
            mutableSideEffect.value = CreateContentDialogSideEffect.Dismiss(
                result = CreateContentType.Story
            )
        }
    }

    /**
     * Drops the top page and shows the one beneath it, returning true. When nothing remains, it
     * returns false and leaves the current page unchanged. For example, [A, B] shows A and returns
     * true, then [A] returns false.
     */
    fun popBack(): Boolean {
        pages.removeLastOrNull()
        val destinationPage = pages.lastOrNull()
        Log.debug(getTag(), "popBack, destination page: $destinationPage")
        return if (destinationPage != null) {
            mutableCurrentPage.value = destinationPage
            true
        } else {
            false
        }
    }
}
