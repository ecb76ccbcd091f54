/*
 * Drives a sign-up screen that lists recommended creators, lets the user toggle each one, and
 * follows the chosen ones in a single request. When the view model is created, the recommended
 * list is loaded into items with every entry preselected. The UI observes items, uiState and
 * submitButtonEnabled, and toggleSelection rewrites items. submit reads the current selection and
 * follows those uids, then sets uiState.data to Unit on success or sets an alert on failure. The
 * screen resets these with clearCompleted and dismissAlert once it has handled them.
 */
package to.valreza.android.auth

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.SignUpCreatorRecommendedListItem
import to.valreza.android.model.SimpleUiState
import to.valreza.android.model.SimpleUiStateAlert
import to.valreza.android.repo.RecommendCelebRepository
import to.valreza.android.repo.RelationshipRepository
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch

class SignUpCreatorRecommendedViewModel(app: Application) : AndroidViewModel(app) {
    companion object {
        const val TAG = "SignUpCreatorRecommendedVM"
    }

    private val recommendCelebRepository = RecommendCelebRepository.getInstance()

    private val relationshipRepo by lazy { RelationshipRepository.getInstance() }

    private val mutableUiState = MutableStateFlow(SimpleUiState<Unit>())
    val uiState = mutableUiState.asStateFlow()


    private val mutableItems = MutableStateFlow<List<SignUpCreatorRecommendedListItem>>(emptyList())
    val items = mutableItems.asStateFlow()


    /**
     * True when at least one item is selected, so an emptied or all-unchecked list gives false.
     */
    private val hasSelectedItems = items.map { list ->
        list.any { it.isSelected }
    }

    private val mutableSubmitting = MutableStateFlow(false)
    private val isSubmitting = mutableSubmitting.asStateFlow()

    /**
     * Enabled only when something is selected and no submit is running. Because of WhileSubscribed
     * it is computed only while collected, and reads false until the first combined value arrives.
     */
    val submitButtonEnabled = combine(
        hasSelectedItems,
        isSubmitting,
    ) { hasSelected, isSubmitting ->
        hasSelected && !isSubmitting
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), initialValue = false)

    init {
        initialize()
    }


    private suspend fun getRecommendedCreatorList() {
        val list = recommendCelebRepository.getSignUpRecommendedCelebs()

        // Every creator starts selected, so the button becomes enabled as soon as a non-empty list
        // arrives.
        mutableItems.value = list.map { user ->
            SignUpCreatorRecommendedListItem(creator = user, isSelected = true)
        }
    }

    // view interface
    fun initialize() {
        viewModelScope.valrezaLaunch(Dispatchers.Main) {
            try {
                getRecommendedCreatorList()
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "failed to initialize, api", e)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to initialize", e)
                ValrezaSentry.capture(e)
            }
        }
    }

    fun dismissAlert() {
        mutableUiState.update { current ->
            current.copy(alertMessage = null)
        }
    }

    fun clearCompleted() {
        mutableUiState.update { current ->
            current.copy(result = null)
        }
    }

    // actions
    fun toggleSelection(item: SignUpCreatorRecommendedListItem) {
        // Matches by creator uid rather than by object equality, because the passed item may be an
        // older copy whose isSelected has since changed. Every entry with that uid flips, and all
        // other entries are kept as they are.
        mutableItems.update { list ->
            list.map { listItem ->
                listItem.takeIf { item.creator.uid == it.creator.uid }
                    ?.copy(isSelected = !listItem.isSelected)
                    ?: listItem
            }
        }
    }

    private var submitJob: Job? = null

    fun submit() {
        // only allow single instance
        if (submitJob != null) return

        // Set before launching, so the button disables at once instead of after the coroutine
        // starts.
        mutableSubmitting.value = true
        submitJob = viewModelScope.valrezaLaunch(Dispatchers.Main) {

            try {
                val selectedItems = items.value.filter { it.isSelected }
                val uids = selectedItems.map { it.creator.uid }

                // With no selected uids nothing is followed and data stays null, so the screen
                // does not complete.
                if (uids.isNotEmpty()) {
                    relationshipRepo.followUser(
                        uidList = uids,
                        isForced = true
                    )

                    mutableUiState.update { it.copy(result = Unit) }
                }

            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "follow failed, api", e)
                // The alert carries the API error's desc, which may be null.
                mutableUiState.update { it.copy(alertMessage = SimpleUiStateAlert(e.apiError?.desc)) }
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "follow failed", e)
                ValrezaSentry.capture(e)
                mutableUiState.update { it.copy(alertMessage = SimpleUiStateAlert()) }
            } finally {
                submitJob = null
                // Runs on success and on every failure, so the button re-enables after an error.
                mutableSubmitting.value = false
            }
        }
    }
}
