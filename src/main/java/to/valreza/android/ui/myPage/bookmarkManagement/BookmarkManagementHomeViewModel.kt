/*
 * Backs a bookmark-management screen where the user checks or unchecks paged items and then
 * submits the changes in one request. Selection is stored as a base flag (everything checked or
 * nothing checked) plus a map of per-item overrides, so the paged list can show correct check
 * marks without holding every item. The paged list combines the repository's paging flow with the
 * UI state and maps each item to its checked flag. Submitting first raises a confirm-dialog event;
 * the confirmed submit sends only the overrides that differ from the base, then emits Quit.
 */
package to.valreza.android.ui.myPage.bookmarkManagement

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.map
import dagger.hilt.android.lifecycle.HiltViewModel
import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.repo.BookmarkRepository
import to.valreza.android.ui.model.bookmarkManagement.BookmarkListItem
import to.valreza.android.ui.model.bookmarkManagement.BookmarkManagementHomeListItem
import to.valreza.android.ui.model.bookmarkManagement.BookmarkManagementHomeUiEvent
import to.valreza.android.ui.model.bookmarkManagement.BookmarkManagementHomeUiIntentListener
import to.valreza.android.ui.model.bookmarkManagement.BookmarkManagementHomeUiState
import to.valreza.android.ui.model.bookmarkManagement.BookmarkManagementSubmitConfirmDialogData
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.paging.PagingDataLoadingState as LoadState
import to.valreza.android.utils.paging.PagingList

@HiltViewModel
class BookmarkManagementHomeViewModel @Inject constructor(
    private val app: Application,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val bookmarkManagementRepo: BookmarkRepository
) :
    AndroidViewModel(app),
    BookmarkManagementHomeUiIntentListener {

    /**
     * Created once per view model and tied to viewModelScope, so the paging cache lives as long as
     * this view model.
     */
    private val bookmarkListPagingSource: PagingList<BookmarkListItem> =
        bookmarkManagementRepo.getBookmarkList(viewModelScope)

    private val mutableUiState = MutableStateFlow(BookmarkManagementHomeUiState())
    val uiState = mutableUiState.asStateFlow()

    // Items without a local change fall back to the select-all base
    val bookmarkListPagingData: StateFlow<PagingData<BookmarkManagementHomeListItem>> =
        mutableUiState.asStateFlow()
            .combine(bookmarkListPagingSource.pagingDataFlow) { state, pagingData ->
                pagingData.map {
                    // Re-runs for every state change, so toggling one item re-maps the current
                    // paging data. Example: base false and overrides {x: true} gives x checked and
                    // every other item unchecked.
                    BookmarkManagementHomeListItem.from(
                        it,
                        state
                            .modifiedItems[it.id]
                            ?: state.isSelectedAllBase
                    )
                }
            }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                PagingData.empty()
            )

    /**
     * Holds a one-shot event until the screen calls clearUiEvent; a new event replaces any
     * unhandled one.
     */
    private val mutableUiEvent = MutableStateFlow<BookmarkManagementHomeUiEvent?>(null)
    val uiEvent = mutableUiEvent.asStateFlow()

    /**
     * Holds the latest info or error message until setMessageEventHandled resets it to null.
     */
    private val mutableUiMessageEvent = MutableStateFlow<DefaultUiStateMessageEvent?>(null)
    val uiMessageEvent = mutableUiMessageEvent.asStateFlow()

    /**
     * Non-null while a submit request is running; submit uses it to ignore repeated taps.
     */
    private var submitJob: Job? = null

    init {
        loadData()
    }

    fun loadData() {
        viewModelScope.valrezaLaunch(
            ioDispatcher
        ) {
            // API errors show the server's description; any other failure is logged, reported to
            // ValrezaSentry and shown as a generic error. In both cases finally clears isLoading.
            try {
                mutableUiState.update {
                    it.copy(
                        isInitializeOnProgress = true
                    )
                }
                val data = bookmarkManagementRepo.getBookmarkManagementHome()
                mutableUiState.update {
                    it.copy(
                        totalItemCount = data.totalItemCount
                    )
                }
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "loadData failed, api", e)
                showErrorMessage(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "loadData failed", e)
                ValrezaSentry.capture(e)
                showErrorMessage()
            } finally {
                mutableUiState.update {
                    it.copy(
                        isInitializeOnProgress = false
                    )
                }
            }
        }
    }

    /**
     * Records the paging load state reported by the screen in the UI state.
     */
    fun updateLoadingState(loadingState: LoadState) {
        mutableUiState.update {
            it.copy(listLoadingState = loadingState)
        }
    }

    fun clearUiEvent() {
        mutableUiEvent.value = null
    }

    fun showErrorMessage(message: String? = null) {
        mutableUiMessageEvent.value =
            DefaultUiStateMessageEvent.Error(message = message)
    }

    fun showInfoMessage(message: String) {
        mutableUiMessageEvent.value =
            DefaultUiStateMessageEvent.Info(message = message)
    }

    override fun onClickSubmitButton(itemsSnapshot: List<BookmarkManagementHomeListItem>?) {
        val currentUiState = uiState.value
        val isSelectedAllBase = currentUiState.isSelectedAllBase
        val modifiedItems = currentUiState.modifiedItems
        val totalItemCount = currentUiState.totalItemCount
        // The body is null when the snapshot has no checked item or the total count has not loaded
        // yet; the dialog is still shown with the title only.
        val topItemName = itemsSnapshot
            ?.find { it.isChecked }
            ?.run {
                if (totalItemCount == null) return@run null

                // Example: base true, total 10, overrides {a: false, b: false, c: true} gives 10 -
                // 2 = 8. With base false and overrides {a: true, b: true}, the count is 2.
                val selectedItemCount = if (isSelectedAllBase) {
                    totalItemCount - modifiedItems.count { !it.value }
                } else {
                    modifiedItems.count { it.value }
                }
                // With 8 selected, the body names this first checked item and adds "7" for the
                // rest; with exactly one selected, only the name is shown.
                if (selectedItemCount > 1) {
                    app.getString(
                        R.string.bookmarked_channel_management_confirm_dialog_body,
                        getNameText(app),
                        (selectedItemCount - 1).toString()
                    )
                } else {
                    getNameText(app)
                }
            }

        mutableUiEvent.value = BookmarkManagementHomeUiEvent.ShowSubmitConfirmDialog(
            data = BookmarkManagementSubmitConfirmDialogData(
                title = app.getString(R.string.bookmarked_channel_management_confirm_dialog_title),
                body = topItemName
            )
        )
    }

    /**
     * Copies the map before writing, so earlier state values stay unchanged and the new state is a
     * distinct object. Selecting the same id again overwrites its override.
     */
    override fun select(id: String, value: Boolean) {
        viewModelScope.valrezaLaunch(ioDispatcher) {
            mutableUiState.update {
                val newItems = it.modifiedItems.toMutableMap()
                newItems[id] = value
                it.copy(modifiedItems = newItems)
            }
        }
    }

    /**
     * The user accepted the confirm dialog built from data: the selection is submitted.
     */
    fun onConfirmSubmit(data: BookmarkManagementSubmitConfirmDialogData) {
        submit()
    }

        fun setMessageEventHandled() {
        mutableUiMessageEvent.value = null
    }

    override fun submit() {
        // Base and overrides are read before the launch, so selections changed while the request
        // runs are not included.
        if (submitJob != null) return

        val currentUiState = uiState.value
        val isSelectedAllBase = currentUiState.isSelectedAllBase
        val modifiedItems = currentUiState.modifiedItems
        submitJob = viewModelScope.valrezaLaunch(
            ioDispatcher
        ) {
            try {
                mutableUiState.update {
                    it.copy(isSubmitOnProgress = true)
                }
                // With the select-all base, unchecked items are sent; otherwise checked ones
                if (isSelectedAllBase) {
                    val removeTargetList = modifiedItems
                        .filter { !it.value }
                        .keys
                        .toList()
                    bookmarkManagementRepo
                        .removeBookmarks(removeTargetList)
                } else {
                    val addTargetList = modifiedItems
                        .filter { it.value }
                        .keys
                        .toList()
                    bookmarkManagementRepo
                        .addBookmarks(addTargetList)
                }
                // Quit is emitted only after the repository call returns without throwing; on
                // failure the screen stays open with an error message.
                mutableUiEvent.value = BookmarkManagementHomeUiEvent.Quit
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "submit failed, api", e)
                showErrorMessage(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "submit failed", e)
                ValrezaSentry.capture(e)
                showErrorMessage()
            } finally {
                // Cleared in finally so a failed submit can be retried.
                submitJob = null
                mutableUiState.update {
                    it.copy(isSubmitOnProgress = false)
                }
            }
        }
    }

    /**
     * Sets the base to the opposite of the current isSelectedAll value and drops every override,
     * so every item then shows the new base value.
     */
    override fun toggleAll() {
        viewModelScope.valrezaLaunch(ioDispatcher) {
            mutableUiState.update {
                it.copy(
                    isSelectedAllBase = !it.isSelectedAll,
                    modifiedItems = mapOf()
                )
            }
        }
    }

    companion object {
        private const val TAG = "BookmarkManagementHomeVM"
    }

    /**
     * Builds the same view model outside Hilt from explicitly passed dependencies.
     */
    class ViewModelFactory(
        private val app: Application,
        private val ioDispatcher: CoroutineDispatcher,
        private val bookmarkManagementRepo: BookmarkRepository
    ) :
        ViewModelProvider.Factory {
        /**
         * The cast is unchecked: it assumes the caller asks for this view model class, whatever
         * modelClass is passed.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BookmarkManagementHomeViewModel(
                app,
                ioDispatcher,
                bookmarkManagementRepo
            ) as T
        }
    }
}
