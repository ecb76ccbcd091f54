/*
 * Loads and edits a fan memo that the current user keeps about another user, identified by a uid
 * from saved navigation arguments. On creation it fetches the stored memo and that user's profile
 * in parallel. The memo state and profile are merged into one UI state that also carries the
 * display name. The screen edits a draft through updateMemoContent and saves it with
 * submitFanMemo. One-shot dialogs and messages go out through uiEvents, and the screen clears each
 * with clearUiEvent after handling it.
 */
package to.valreza.android.ui.memo

import memo.analytics.MemoAnalytics
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.MemoData
import to.valreza.android.model.Profile
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.ProfileRepository
import to.valreza.android.repo.memo.MemoRepository
import to.valreza.android.ui.model.memo.FanMemoUiEvent
import to.valreza.android.ui.model.memo.FanMemoUiState
import to.valreza.android.utils.DateUtils
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch

@HiltViewModel
class FanMemoViewModel @Inject constructor(
    private val app: Application,
    private val savedStateHandle: SavedStateHandle,
    private val memoRepo: MemoRepository,
) : AndroidViewModel(app) {

    /**
     * A null uid is not rejected here; loadData and submitFanMemo each throw on it inside their
     * try block, so the user sees an error message instead.
     */
    private val otherUid: String? = savedStateHandle[ARG_OTHER_UID]
    private val repository = ValrezaRepository.getInstance()
    private val profileRepository: ProfileRepository = repository.profileRepository

    /**
     * Stays null until a profile arrives, which makes displayName null in uiState.
     */
    private val profileState = MutableStateFlow<Profile?>(null)

    private val mutableUiState = MutableStateFlow(FanMemoUiState())

    // Adds the other user's display name to the memo state
    val uiState: StateFlow<FanMemoUiState> = combine(
        mutableUiState,
        profileState,
    ) { uiState, profile ->
        uiState.copy(
            displayName = profile?.getSafeName(app.applicationContext)
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), FanMemoUiState())

    /**
     * Holds only the latest event, so an unhandled event is overwritten by the next one. Until
     * clearUiEvent resets it to null, the same event stays visible to new collectors.
     */
    private val mutableUiEvents = MutableStateFlow<FanMemoUiEvent?>(null)
    val uiEvents: StateFlow<FanMemoUiEvent?> = mutableUiEvents.asStateFlow()

    /**
     * A missing memo becomes empty content with a null modifiedOn. Both the saved copy and the
     * draft get the same text, so the memo starts with no unsaved edits.
     */
    private suspend fun getFanMemo(uid: String) {
        val fanMemo = memoRepo.getFanMemo(uid)
        val content = fanMemo?.content.orEmpty()
        val modifiedOn = fanMemo?.modifiedOn?.let {
            DateUtils.getInstance().getDateTimeFormatter().format(it)
        }
        mutableUiState.update {
            it.copy(
                memoData = MemoData(content = content, modifiedOn = modifiedOn),
                memoContent = content,
            )
        }
    }

    private suspend fun getOtherUserProfile(uid: String) {
        // A null profile result is ignored, leaving any earlier profile in place.
        profileRepository.getProfileSuspend(uid)?.let {
            profileState.value = it
        }
    }

    init {
        loadData()
    }

    /**
     * The loading flag is set before launching so it shows at once, and the finally block clears
     * it on success and on every caught failure.
     */
    fun loadData() {
        setLoading(true)
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                val uid = otherUid ?: throw IllegalStateException("invalid otherUid")
                // Both fetches run concurrently; awaitAll rethrows the first failure, which the
                // catch blocks below turn into an error event.
                listOf(
                    async { getFanMemo(uid) },
                    async { getOtherUserProfile(uid) },
                ).awaitAll()
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "loadData FanMemoVM failed, api", e)
                // The server's description is shown when present; otherwise the event carries
                // null.
                showErrorMessage(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "loadData FanMemoVM failed", e)
                showErrorMessage()
            } finally {
                setLoading(false)
            }
        }
    }

    /**
     * Compares the draft with the last loaded or saved text. For example, a saved "hi" and a draft
     * "hi!" ask for confirmation, while equal text or a null value on either side exits directly.
     */
    fun onBackPressed() {
        val event = uiState.value.run {
            val fromContent = memoContent
            val toContent = memoData?.content
            if (fromContent != null && toContent != null && fromContent != toContent) {
                FanMemoUiEvent.ShowExitConfirmDialog
            } else {
                FanMemoUiEvent.Exit
            }
        }
        mutableUiEvents.value = event
    }

    private fun setLoading(isLoading: Boolean) {
        mutableUiState.update { it.copy(isLoading = isLoading) }
    }

    /**
     * Only the draft changes; memoData keeps the stored copy so onBackPressed can detect unsaved
     * edits.
     */
    fun updateMemoContent(content: String) {
        mutableUiState.update { it.copy(memoContent = content) }
    }

    fun clearUiEvent() {
        mutableUiEvents.value = null
    }

    private fun showErrorMessage(errMsg: String? = null) {
        mutableUiEvents.value = FanMemoUiEvent.ShowErrorMessage(errMsg)
    }

    fun submitFanMemo() {
        // The click is logged only when a uid exists, before any network work.
        otherUid?.let { MemoAnalytics.logMemoSaveClick(it) }
        setLoading(true)
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                val uid = otherUid ?: throw IllegalStateException("invalid otherUid")
                // A null draft is submitted as an empty string.
                val content = uiState.value.memoContent.orEmpty()
                val fanMemo = memoRepo.submitFanMemo(uid, content)

                val modifiedOn = DateUtils.getInstance().getDateTimeFormatter().format(fanMemo.modifiedOn)
                // Saved and draft text both take the server's returned content, so a back press
                // after saving exits without a dialog.
                mutableUiState.update {
                    it.copy(
                        memoData = MemoData(content = fanMemo.content.orEmpty(), modifiedOn = modifiedOn),
                        memoContent = fanMemo.content.orEmpty(),
                    )
                }
                // Logged only after the save call returns without throwing.
                MemoAnalytics.logMemoSave(uid)
                mutableUiEvents.value = FanMemoUiEvent.ShowSuccessMessage(app.getString(R.string.memo_content_save_success))
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "submitFanMemo failed, api", e)
                showErrorMessage(
                    e.apiError?.desc ?: app.getString(R.string.memo_content_save_failure_v2)
                )
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "submitFanMemo failed", e)
                showErrorMessage(app.getString(R.string.memo_content_save_failure_v2))
            } finally {
                setLoading(false)
            }
        }
    }

    companion object {
        const val TAG = "FanMemoVM"
        /**
         * Saved-state key that otherUid is read from.
         */
        const val ARG_OTHER_UID = "otherUid"
    }
}
